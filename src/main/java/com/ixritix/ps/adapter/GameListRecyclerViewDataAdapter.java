/*
 * Shows the games of one alliance on one game date in a RecyclerView and lets the user pin games
 * to the top of the list. Pinned games are kept in preferences as one comma-terminated string of
 * official ids, keyed by alliance id and game date. The constructor reads that string;
 * pinButtonAction reads it again, edits it, moves the tapped game inside mData, notifies the
 * adapter, saves the string and then calls the pin listener. mData is the shown, reordered list,
 * while mDataOrigin keeps the unpinned order used to find where an unpinned game goes back. Each
 * view holder is given this adapter.
 */
package com.ixritix.ps.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritix.ps.R;
import com.ixritix.ps.databinding.LsListItemBinding;
import com.ixritix.ps.helper.AppPreferencesHelper;
import com.ixritix.ps.listener.GetLsListListener.LsListViewData;
import com.ixritix.ps.other.ActionLog;
import com.ixritix.ps.viewholders.LsGameViewHolder;

import java.util.ArrayList;

public class GameListRecyclerViewDataAdapter extends RecyclerView.Adapter<LsGameViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * List shown by the adapter; it is held by reference, so swap and pin moves change the
     * caller's list too.
     */
    private ArrayList<LsListViewData> mData;
    /**
     * Order of the games before any pinning; only read here, to place a game that is unpinned.
     */
    private ArrayList<LsListViewData> mDataOrigin;
    public OnItemClickListener mOnItemClickListener;
    private String mAllianceName = "";     //聯盟名稱
    private int mAllianceid;
    private String mGamedate;
    /**
     * Pinned official ids, each followed by a comma; split(",") drops the trailing empty piece, so
     * "1,2," gives two ids.
     */
    private String stringPinedGames;
    public RecyclerView mLsRecyclerView;
    private boolean isGamesOverFive = false;
    /**
     * Null whenever the stored string is empty, so every loop over it first checks for null.
     */
    private String arrayPinedGames[];
    private OnPinClickListener mOnPinClickListener;
    public interface OnItemClickListener {
        void OnItemClick(View button, int position);
    }

    public interface OnPinClickListener {
        void OnPinClick(View button, int position);
    }
    public GameListRecyclerViewDataAdapter(Context context, RecyclerView lsListRecyclerView, ArrayList<LsListViewData> data
            , ArrayList<LsListViewData> dataOrigin, int allianceid, String gamedate) {
        this.mInflater = LayoutInflater.from(context);
        // Keeps the application context rather than the given one, which is used only for the
        // inflater.
        this.mContext = context.getApplicationContext();
        this.mData = data;
        this.mDataOrigin = dataOrigin;
        this.mAllianceid = allianceid;
        this.mAllianceName = AppPreferencesHelper.INSTANCE.getLastAllianceNameByAllianceid(allianceid);
        this.mGamedate = gamedate;
        this.mLsRecyclerView = lsListRecyclerView;
        // Reads the pinned ids once for this alliance id and game date; an empty string leaves
        // arrayPinedGames null.
        stringPinedGames = AppPreferencesHelper.INSTANCE.getPinnedGames(mAllianceid, mGamedate);
        if (!stringPinedGames.equals(""))
            arrayPinedGames = stringPinedGames.split(","); //將所有釘選在最上方的賽事，一一拆分放到陣列

        if(dataOrigin.size()>=5){
            isGamesOverFive = true;
        }
    }

    @NonNull
    @Override
    public LsGameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LsListItemBinding rowBinding = LsListItemBinding.inflate(mInflater, viewGroup, false);
        rowBinding.llListView.setGravity(Gravity.CENTER);
        // Each holder gets the alliance id and this adapter along with its row binding.
        return new LsGameViewHolder(rowBinding, mAllianceid, this);
    }

    /**
     * Drops the context and the item-click listener; the pin listener and both lists stay set.
     */
    public void onDestroy() {
        mContext = null;
        mOnItemClickListener = null;
    }

    /**
     * Recycler 的每一個 card 會在這裡綁定資料
     *                  綁定每個觀察者(ViewHolder)
     *
     * @param holder   target for binding
     * @param position index for binding
     */
    @Override
    public void onBindViewHolder(@NonNull LsGameViewHolder holder, int position) {
        LsListViewData listViewData = mData.get(position);
        // A null entry leaves the holder without a bind call.
        if (listViewData == null)
            return;

        holder.bind(listViewData);
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row has the same view type and is built the same way
        // by onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows and is logged.
        if (mData != null)
            return mData.size();
        else {
            Log.d("neod", "RecyclerViewDataAdapter() getItemCount()");
            return 0;
        }
    }

    /**
     * Replaces the contents of the existing mData list, not the reference. It then refreshes
     * everything when the row count changed, or marks rows 0 to count minus one as changed when it
     * did not.
     */
    public void swap(ArrayList<LsListViewData> datas) {
        int countBefore = getItemCount();
        mData.clear();
        mData.addAll(datas);
        if (countBefore != getItemCount())
            notifyDataSetChanged();
        else
            notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * 此遊戲被Pin或Unpin時，位置要換到該換的地方
     * @param vh ViewHolder
     * @param pos RecyclerView index , 從0開始
     */
    public void pinButtonAction(@NonNull LsGameViewHolder vh, int pos, LsListViewData pinedGame) {
        // Set when the id is already in the stored list, so pinning does not append it twice.
        boolean isPined = false;
        // Log label is the alliance id followed directly by its name, e.g. id 7 and name "X" give
        // "7X".
        String allianceXname = String.valueOf(mAllianceid)+ mAllianceName;
        ActionLog.INSTANCE.sendWithFirebase(mContext.getString(R.string.log_action_clickGameSortButton), allianceXname);// 紀錄釘選按鈕次數

        // Reads the string again rather than trusting the field, so the edit starts from what is
        // saved now.
        stringPinedGames = AppPreferencesHelper.INSTANCE.getPinnedGames(mAllianceid, mGamedate);
        //從SharedPreference拿出來的是stringPinedGames是String "151505,151506,"
        arrayPinedGames = stringPinedGames.equals("") ? null : stringPinedGames.split(",");      //將所有釘選在最上方的賽事，一一拆分放到陣列

        // Chooses the branch from the game's own isPined flag, not from whether its id is in the
        // stored list.
        if (!pinedGame.isPined) {                            //釘選此遊戲
            vh.bindingMain.pinId.setText("pined");
            vh.bindingMain.btnPin.setImageResource(R.drawable.icon_topon);
            //字串中尚無此遊戲時，添加pinedGame.official_id
            if (arrayPinedGames != null) {
                for (String arrayPinedGame : arrayPinedGames) {
                    if (pinedGame.official_id.equals(arrayPinedGame)) {
                        isPined = true;
                        break;
                    }
                }
            }
            if (!isPined) {
                stringPinedGames += pinedGame.official_id + ",";
            }
            // Scrolls to the top only when the tapped row sits in the first five layout positions.
            if (vh.getLayoutPosition() < 5) {
                mLsRecyclerView.getLayoutManager().scrollToPosition(0);
            }

            // Both the row at pos and the passed game are flagged, since they need not be the same
            // object.
            mData.get(pos).isPined = true; //被選中的遊戲將isPined 設為true
            pinedGame.isPined = true;
            // A game already at the top is only redrawn; otherwise it is moved to index 0, e.g.
            // rows A,B,C,D with pos 3 become D,A,B,C.
            if (pos == 0) {
                notifyItemChanged(0);
            } else {
                mData.remove(pos); //將原本的Game移除
                mData.add(0, pinedGame); //加進最上頭
                //更新viewHolder
                notifyItemMoved(pos, 0);

            }
        } else { //取消釘選此遊戲
            //拿掉字串中的ID
            int moveTo = 0;
            // Counts the ids that stay pinned, which is how many rows sit above the unpinned
            // game's new place.
            int arrayIndex = 0;
            vh.bindingMain.pinId.setText("unpin");
            vh.bindingMain.btnPin.setImageResource(R.drawable.icon_topoff);
            // The string is rebuilt from the array read above, leaving out only this game's id.
            stringPinedGames = "";      //將字串清空
            //重建字串，只留下其他仍被釘選的遊戲，並計算其個數
            if (arrayPinedGames != null) {
                for (String arrayPinedGame : arrayPinedGames) {
                    if (!pinedGame.official_id.equals(arrayPinedGame)) {
                        stringPinedGames += arrayPinedGame + ",";
                        arrayIndex++;
                    }
                }
            }

            // 移動到的位置 = 仍被釘選的遊戲數 + 原始資料(mDataOrigin)中排在此遊戲之前且未被釘選的遊戲數
            if (vh.getLayoutPosition() < 5) {
                mLsRecyclerView.getLayoutManager().scrollToPosition(0);
            }
            // Counts games that come before this one in mDataOrigin and are not in the old pinned
            // array. The loop stops at this game, so its own id still being in the array does not
            // matter. Example: origin A,B,C,D with B then D pinned gives rows D,B,A,C; unpinning D
            // at pos 0 gives arrayIndex 1 (B) and moveTo 2 (A and C), so target 3 and rows
            // B,A,C,D.
            for (int i = 0; i < mDataOrigin.size(); i++) {
                boolean isFounded = false;
                if (mDataOrigin.get(i).official_id.equals(pinedGame.official_id))
                    break;
                //若mDataOrigin中index i 等於 arrayPinedGames中index j，代表這個Game是被釘選的，不計入
                if (arrayPinedGames != null) {
                    // Any match sets the flag, so the backward scan order does not change the
                    // result.
                    for (int j = arrayPinedGames.length - 1; j >= 0; j--) {
                        if (mDataOrigin.get(i).official_id.equals(arrayPinedGames[j])) {
                            isFounded = true;
                            break;
                        }
                    }
                }
                //如果沒有被比對到，則代表是未被釘選的遊戲，則將要移動到的位置加上
                if(!isFounded)
                    moveTo++;
            }

            pinedGame.isPined = false;
            mData.get(pos).isPined = false;
            mData.remove(pos);
            // Target is computed after the removal at pos, so it indexes the shortened list.
            int target = arrayIndex + moveTo; //移動到的位置
            target = Math.max(target, 0);
            // Clamped to the list size so add does not throw when mData holds fewer games than
            // mDataOrigin.
            target = Math.min(target, mData.size());
            mData.add(target, pinedGame);
            // Reports the move from the old index to the new one so the row animates instead of
            // the whole list reloading.
            this.notifyItemMoved(pos, target);

        }
        // Saved in both branches, and the array is refreshed to match, null when nothing is left
        // pinned.
        AppPreferencesHelper.INSTANCE.savePinnedGames(mAllianceid, mGamedate, stringPinedGames);
        arrayPinedGames = stringPinedGames.equals("") ? null : stringPinedGames.split(",");
        // The listener gets the pin button and the index from before the move.
        if (mOnPinClickListener != null)
            mOnPinClickListener.OnPinClick(vh.bindingMain.btnPin, pos);
    }
    private int getGamesCount(){
        return mDataOrigin.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnPinClickListener(OnPinClickListener onPinClickListener) {
        this.mOnPinClickListener = onPinClickListener;
    }

}
