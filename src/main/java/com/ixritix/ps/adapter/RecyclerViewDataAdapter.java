/*
 * Feeds a RecyclerView with one row per game from mData and, when the hot-articles A/B test is on,
 * one extra last row holding a hot-articles block. pinButtonAction moves a game row to the top, or
 * back to its slot in the original order from mDataOrigin. It saves the pinned official ids as a
 * comma-separated string in preferences keyed by alliance and date. refreshHotArticles fills the
 * HotArticles view made in onCreateViewHolder, and onBindViewHolder retries while that block is
 * hidden. setOnHotArticleClickListeners must run before articles can show.
 */
package com.ixritix.ps.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritix.ps.FirebaseClient;
import com.ixritix.ps.MainApp;
import com.ixritix.ps.R;
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass;
import com.ixritix.ps.dataClass.HotArticleDataClass;
import com.ixritix.ps.dataClass.HotArticleListDataClass;
import com.ixritix.ps.databinding.HotArticlesDisableLayoutBinding;
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding;
import com.ixritix.ps.databinding.LsListItemBinding;
import com.ixritix.ps.fragment.LsFragment;
import com.ixritix.ps.helper.AppPreferencesHelper;
import com.ixritix.ps.helper.DataHelper;
import com.ixritix.ps.helper.IxritixHelper;
import com.ixritix.ps.listener.GetLsListListener;
import com.ixritix.ps.listener.OnHotArticleClickListener;
import com.ixritix.ps.other.HotArticles;
import com.ixritix.ps.other.ResourceUtils;
import com.ixritix.ps.viewholders.LsGameViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<LsGameViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    public LsFragment mParentFragment;
    public RecyclerView mLsRecyclerView;
    private String mAllianceName = "";

    /**
     * Live row list, reordered in place by swap and pinButtonAction; the constructor keeps the
     * caller's list object.
     */
    private ArrayList<GetLsListListener.LsListViewData> mData;
    /**
     * Games in their original order; unpinning uses it to work out where a row goes back to.
     */
    private ArrayList<GetLsListListener.LsListViewData> mDataOrigin;

    private Drawable conboxButton;
    private Drawable conboxPinedButton;

    private int mAllianceid;
    private String mGamedate;

    /**
     * Pinned official ids joined with a trailing comma, e.g. "12,34,". split(",") drops the
     * trailing empty piece and gives {"12","34"}.
     */
    private String stringPinedGames;
    private String[] arrayPinedGames;
    private HotArticleListDataClass lastHotArticleListDataClass;

    /**
     * Created only for the multiple-posts layout in onCreateViewHolder, so it stays null for the
     * disabled layout.
     */
    public HotArticles mHotArticles;

    private AbTestingHotArticlesDataClass abTestingHotArticlesDataClass;
    private List<HotArticleDataClass> lastHotArticlesForMultiPosts;

    private AppPreferencesHelper mAppPreference = new AppPreferencesHelper(MainApp.Companion.getInstance().getApplicationContext());

    /**
     * View type of the hot-articles row. Game rows use the adapter's default type 0, so this must
     * not be 0.
     */
    private int IS_HOT_ARTICLES = 3;
    private boolean isGamesOverFive = false;   // 是否有五場以上比賽
    /**
     * Reads the saved pinned ids for this alliance and date once here; pinButtonAction reads them
     * again on every tap.
     */
    public RecyclerViewDataAdapter(Context context, LsFragment parentFragment, RecyclerView lsRecyclerView,
                                   ArrayList<GetLsListListener.LsListViewData> data,
                                   ArrayList<GetLsListListener.LsListViewData> dataOrigin, int allianceid, String gamedate,AbTestingHotArticlesDataClass abTestingWebBannerDataClass) {
        mInflater = LayoutInflater.from(context);
        mContext = context.getApplicationContext();
        mData = data;
        mDataOrigin = dataOrigin;
        mAllianceid = allianceid;
        mAllianceName = mAppPreference.getLastAllianceNameByAllianceid(allianceid);
        mGamedate = gamedate;
        mLsRecyclerView = lsRecyclerView;
        mParentFragment = parentFragment;

        conboxButton = ResourceUtils.INSTANCE.getDrawable(mContext,R.drawable.conbox_bt_up);
        conboxPinedButton = ResourceUtils.INSTANCE.getDrawable(mContext,R.drawable.conbox_bt_down);
        stringPinedGames = mAppPreference.getPinnedGames(mAllianceid, mGamedate);
        // Guarded because "".split(",") yields one empty string rather than an empty array; with
        // nothing pinned, the array stays null.
        if (!stringPinedGames.equals(""))
            arrayPinedGames = stringPinedGames.split(",");

        // Computed once from the original list. With 4 games it stays false, so
        // setHotArticleViewHolder adds a top margin to the article block.
        if(dataOrigin.size()>=5){
            isGamesOverFive=true;
        }

        this.abTestingHotArticlesDataClass=abTestingWebBannerDataClass;

    }

    /**
     * Only the multiple-posts variant creates mHotArticles; the other variant inflates a layout
     * with nothing to fill. Game rows centre their inner layout.
     */
    @Override
    public LsGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LsGameViewHolder viewHolder = null;
        if(viewType==IS_HOT_ARTICLES){
            if(abTestingHotArticlesDataClass.isHasMultiplePosts()){
                HotArticlesMultiplePostsLayoutBinding itemBinding = HotArticlesMultiplePostsLayoutBinding.inflate(mInflater, parent, false);
                viewHolder = new LsGameViewHolder(itemBinding, mAllianceid, this);
                mHotArticles = new HotArticles(itemBinding,mContext,"fromGameList");
            }else {
                HotArticlesDisableLayoutBinding itemBinding = HotArticlesDisableLayoutBinding.inflate(mInflater, parent, false);
                viewHolder = new LsGameViewHolder(itemBinding, mAllianceid, this);
            }
        }else{
            LsListItemBinding itemBinding = LsListItemBinding.inflate(mInflater, parent, false);
            viewHolder = new LsGameViewHolder(itemBinding, mAllianceid, this);
            itemBinding.llListView.setGravity(Gravity.CENTER);
        }

        return viewHolder;
    }

    /**
     * Fills and shows the hot-articles block in the multiple-posts variant. It returns true only
     * when test data, an article list, a HotArticles view, at least one click listener and at
     * least one article are all present. Any exception along the way is printed and reported as
     * false.
     */
    private boolean setHotArticleViewHolder(){
        if(abTestingHotArticlesDataClass!=null&& lastHotArticleListDataClass!=null){
            try {
                // With fewer than five games, the block gets a top margin of 76, passed through
                // IxritixHelper.getDPofPx, before it is filled.
                if(!isGamesOverFive)
                    if(lastHotArticleListDataClass.getList().size()>0&&mHotArticles!=null) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHotArticles.getBinding().llHotArticleMultiple.getLayoutParams();
                        layoutParams.topMargin = IxritixHelper.getDPofPx(mContext, 76);
                        mHotArticles.getBinding().llHotArticleMultiple.setLayoutParams(layoutParams);
                    }

                if(abTestingHotArticlesDataClass.isHasMultiplePosts()){
                    if(mHotArticles!=null&& listener.size()>0){
                        if(lastHotArticleListDataClass.getList().size()>0) {
                            mHotArticles.show();

                            List<HotArticleDataClass> articleDataClassList = lastHotArticlesForMultiPosts;
                            mHotArticles.set(articleDataClassList,listener);
                            return true;
                        }else{
                            mHotArticles.gone();
                            return false;
                        }
                    }else{
                        return false;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * Holds the same listener once per article slot, e.g. three copies when getArticlesCount() is
     * 3. It is filled only while empty, so later calls are ignored.
     */
    List<OnHotArticleClickListener> listener = new ArrayList<>();
    public void setOnHotArticleClickListeners(OnHotArticleClickListener l) {
        if(listener.isEmpty()){
            for(int i=0;i<abTestingHotArticlesDataClass.getArticlesCount();i++){
                listener.add(l);
            }

        }
    }

    /**
     * Drops the held references. With the test data now null, getItemCount no longer counts the
     * extra row.
     */
    public void onDestroy(){
        mHotArticles =null;
        lastHotArticlesForMultiPosts=null;
        mContext=null;
        abTestingHotArticlesDataClass=null;
        listener=null;

    }

    /**
     * The list is kept even when there is no test data yet, but the article subset is picked only
     * when there is. The multiple-posts version takes three via getArticle; otherwise
     * getArticlesCount() recommended ones are taken.
     */
    public boolean refreshHotArticles(HotArticleListDataClass hotArticleListDataClass) {
        lastHotArticleListDataClass = hotArticleListDataClass;

        if(abTestingHotArticlesDataClass ==null) return false;

        if(abTestingHotArticlesDataClass.isVersionMultiplePosts()){
            lastHotArticlesForMultiPosts = lastHotArticleListDataClass.getArticle(3);
        }else{
            lastHotArticlesForMultiPosts = lastHotArticleListDataClass.getArticleRecommand(abTestingHotArticlesDataClass.getArticlesCount());
        }

        return setHotArticleViewHolder();

    }


    @Override
    public void onBindViewHolder(LsGameViewHolder holder, int position) {
        // The block is refilled only while it is hidden, so a block already shown isn't rebuilt on
        // every bind.
        if (getItemViewType(position) == IS_HOT_ARTICLES) {
            if (lastHotArticlesForMultiPosts != null&&mHotArticles!=null) {
                if(mHotArticles.getBinding().llHotArticleMultiple.getVisibility()==View.GONE){
                    setHotArticleViewHolder();
                }
            }
        } else {
            // Stops before mData.get for a position equal to the list size, which would throw
            // IndexOutOfBoundsException.
            if (position == mData.size())
                return;
            GetLsListListener.LsListViewData item = mData.get(position);
            if(item==null) return;
            holder.bind(item);
        }


    }

    /**
     * Written as a side effect of getItemViewType, so it reads 0 until the last row's type has
     * been asked for.
     */
    int hotArticlePosition = 0;
    public int  getHotArticlePosition(){
        return hotArticlePosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The hot-articles row is always the last one. With 7 games and the test on, getItemCount
        // is 8 and position 7 gets type 3.
        int itemCount =getItemCount();
        int compare = itemCount-1;
        if (abTestingHotArticlesDataClass!=null&& abTestingHotArticlesDataClass.isAbTestingOn() && position == compare) {
            hotArticlePosition=position;
            return IS_HOT_ARTICLES;
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setAbTestingHotArticlesDataClass(AbTestingHotArticlesDataClass abTestingHotArticlesDataClass) {
        this.abTestingHotArticlesDataClass = abTestingHotArticlesDataClass;
    }

    public AbTestingHotArticlesDataClass getAbTestingHotArticlesDataClass(){
        return abTestingHotArticlesDataClass;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            if (abTestingHotArticlesDataClass!=null&& abTestingHotArticlesDataClass.isAbTestingOn())
                return mData.size() + 1;
            else
                return mData.size();
        } else {
            Log.d("neod", "RecyclerViewDataAdapter() getItemCount()");
            return 0;
        }
    }

    public void swap(ArrayList<GetLsListListener.LsListViewData> data) {
        // The count is taken before clearing so a change in row count can be detected. data must
        // not be mData itself, or clear() would empty it before addAll.
        int countBefore = getItemCount();
        mData.clear();
        mData.addAll(data);
        int compare = mData.size();
        if(isGamesOverFive) {
            if (abTestingHotArticlesDataClass != null) {
                abTestingHotArticlesDataClass.isAbTestingOn();
            }
        }
        // The second argument is a count: every game row, leaving out the hot-article row when the
        // test is on. A changed count redraws the whole list.
        if (countBefore != getItemCount())
            notifyDataSetChanged();
        else
            notifyItemRangeChanged(0, compare);
    }

    /**
     * Toggles the pin state of one game row. The saved string is reread first, so preferences
     * rather than the cached array decide what is pinned. The updated string is saved at the end
     * and the array rebuilt from it.
     */
    public void pinButtonAction(LsGameViewHolder holder, int position, GetLsListListener.LsListViewData item) {

        //note logAction : click game sort button
        String logContent = String.valueOf(mAllianceid) + mAllianceName;
        DataHelper.getInstance(mContext).postLog(mContext.getString(R.string.log_action_clickGameSortButton), logContent);
        FirebaseClient.getInstance().logEvent(mContext.getString(R.string.log_action_clickGameSortButton), logContent);

        //check is pined
        stringPinedGames = mAppPreference.getPinnedGames(mAllianceid, mGamedate);
        arrayPinedGames = stringPinedGames.equals("") ? null : stringPinedGames.split(",");

        // Pinning appends the id if it is not already present, e.g. "12," becomes "12,34,", and
        // moves the row to index 0, so the newest pin sits at the top.
        if (!item.isPined) {
            //button text
            holder.bindingMain.pinId.setText("pined");
            holder.bindingMain.btnPin.setBackgroundDrawable(conboxPinedButton);

            //check is in  stringPinedGames ?
            boolean isInPinGames = false;
            if (arrayPinedGames != null)
                for (String game : arrayPinedGames) {
                    if (item.official_id.equals(game)) {
                        isInPinGames = true;
                        break;
                    }
                }
            //if not in stringPinedGames, then add to stringPinedGames
            if (!isInPinGames) stringPinedGames += item.official_id + ",";


            //update list to first
            int layoutPosition = holder.getLayoutPosition();
            // Only rows in the first five layout positions scroll the list back to the top.
            if (layoutPosition < 5)
                mLsRecyclerView.getLayoutManager().scrollToPosition(0);
            mData.get(position).isPined = true;
            item.isPined = true;
            if (position == 0) {
                notifyItemChanged(0);
            } else {
                mData.remove(position);
                mData.add(0, item);
                notifyItemMoved(position, 0);
            }


        } else {
            //button text
            holder.bindingMain.pinId.setText("unpin");
            holder.bindingMain.btnPin.setBackgroundDrawable(conboxButton);

            // Unpinning rebuilds the string without this id and counts how many pins remain.
            stringPinedGames = "";
            int numberInPinGames = 0;

            //recreate stringPinedGames
            if (arrayPinedGames != null)
                for (String game : arrayPinedGames) {
                    if (!item.official_id.equals(game)) {
                        stringPinedGames += game + ",";
                        numberInPinGames++;
                    }
                }


            //note  fake position
            int indexInOriginList = 0;

            //scrollToPosition
            if (holder.getLayoutPosition() < 5)
                mLsRecyclerView.getLayoutManager().scrollToPosition(0);

            //calculate the new position
            int newPosition;
            boolean isInPinGames;
            // The new index is the number of unpinned games ahead of this one in the original
            // order, plus the remaining pins above them. Example: original A,B,C,D with C then B
            // pinned gives rows B,C,A,D. Unpinning B leaves one pin and A counts 1, so the index
            // is 2 and the rows become C,A,B,D.
            for (int i = 0; i < mDataOrigin.size(); i++) {
                isInPinGames = false;
                // Stops at the row itself, so only games ahead of it are counted; its own id in
                // arrayPinedGames is never tested.
                if (mDataOrigin.get(i).official_id.equals(item.official_id))
                    break;
                //check if is in the pinned game list
                if (arrayPinedGames != null)
                    for (int index = arrayPinedGames.length - 1; index >= 0; index--) {
                        if (mDataOrigin.get(i).official_id.equals(arrayPinedGames[index])) {
                            isInPinGames = true;
                            break;
                        }
                    }
                if (!isInPinGames) {
                    indexInOriginList++;
                }
            }
            indexInOriginList += numberInPinGames;

            indexInOriginList = Math.max(indexInOriginList, 0);
            item.isPined = false;
            mData.get(position).isPined = false;
            mData.remove(position);

            // Clamped after removal so add() can't go past the end of the shortened list.
            indexInOriginList = Math.min(indexInOriginList, mData.size());
            newPosition = indexInOriginList;
            mData.add(newPosition, item);
            notifyItemMoved(position, newPosition);

        }


        mAppPreference.savePinnedGames(mAllianceid, mGamedate, stringPinedGames);

        // Same empty-string guard as in the constructor.
        arrayPinedGames = stringPinedGames.equals("") ? null : stringPinedGames.split(",");
    }

    /**
     * Counts games in the original list; the hot-articles row isn't included.
     */
    private int getGamesCount() {
        return mDataOrigin.size();
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    private OnPinClickListener mOnPinClickListener;

    public void setOnPinClickListener(OnPinClickListener mOnPinClickListener) {
        this.mOnPinClickListener = mOnPinClickListener;
    }

    public interface OnPinClickListener {
        void OnPinClick(View view, int position);
    }

}
