/*
 * Shows a footer header banner driven by EventBus events. The fragment registers in onCreate, and
 * onEventMainThread sends GsonGetHeader payloads to showHeadTitle and GsonReturn payloads to
 * showGameLsNoSignal. showHeadTitle reads the first content entry and shows either the full
 * animated header or only a plain default title. It stores the entry's remark as a tag on rlFooter
 * and its link in headTitleLink, and the footer click handler later reads both back to open the
 * link and log the click. The fragment binds itself to ConsViewModel at the end of onViewCreated.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameListFragment;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixritix.ps.FirebaseClient;
import com.ixritix.ps.Gson.GsonGetHeader;
import com.ixritix.ps.Gson.GsonReturn;
import com.ixritix.ps.R;
import com.ixritix.ps.helper.CommonHelper;
import com.ixritix.ps.helper.DataHelper;
import com.ixritix.ps.viewmodel.ConsViewModel;
import com.ixritix.ps.viewmodel.view.IConsView;
import com.squareup.picasso.Picasso;

import eu.inloop.viewmodel.base.ViewModelBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 顯示頁尾抬頭訊息的介面。
 */
public class ConsFragment extends ViewModelBaseFragment<IConsView,ConsViewModel>
implements  IConsView
{
	/**
	 * Empty means no link yet, so footer clicks do nothing until showHeadTitle stores a non-empty
	 * link; a later empty link keeps the previous one.
	 */
	private String headTitleLink = "";
	private ImageView ivNoSignal ;
	private TextView tvHeadName;
	private ImageView ivFooterSepline;
	private ImageView ivHeadTitlePIC;
	private TextView tvHeadTitle;
	private TextView tsDefaultHeadTitle;

	private TextView tsHeadWinp;
	private ImageView isHeadWinpPic;

	private ImageView ivNoHead;
	private RelativeLayout rlFooter;
	private StateListDrawable footerStatesBG;

	/**
	 * Slide-in animation, loaded in onViewCreated and replayed on each header view that
	 * showHeadTitle makes visible.
	 */
	private Animation in;
	private Animation out;

	@Override
	public Class getViewModelClass() {
		return ConsViewModel.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The view model gets the activity context here; EventBus registration lasts from here
		// until onDestroy, so events can arrive while no views exist.
		getViewModel().setContext(getActivity());
		//註冊EventBus
		EventBus.getDefault().register(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		// Later code null-checks several of these views because findViewById returns null when an
		// id is absent from the layout.
		View v = inflater.inflate(R.layout.cons_layout, container, false);
		ivNoSignal = v.findViewById(R.id.ivNoSignal);

		tvHeadName = v.findViewById(R.id.tvHeadName);
		ivFooterSepline = v.findViewById(R.id.ivFooterSepline);
		ivHeadTitlePIC = v.findViewById(R.id.ivHeadTitlePIC);
		tvHeadTitle = v.findViewById(R.id.tvHeadTitle);
		tsDefaultHeadTitle = v.findViewById(R.id.tsDefaultHeadTitle);

		tsHeadWinp = v.findViewById(R.id.tsHeadWinp);
		isHeadWinpPic = v.findViewById(R.id.isHeadWinpPic);
		ivNoHead = v.findViewById(R.id.ivNoHead);
		rlFooter = v.findViewById(R.id.rlFooter);
		return v;
	}

	@Override
	public void onViewCreated(View view,Bundle savedInstanceState){
		// The animation must be loaded here, before any header event, because showHeadTitle passes
		// it to startAnimation.
		super.onViewCreated(view, savedInstanceState); 
		in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);
		// Shows the no-photo image until a header with a picture arrives.
		if (ivHeadTitlePIC !=null)
			Picasso.with(getActivity())
			.load(R.drawable.footer_nophoto)
			.placeholder(R.drawable.footer_nophoto)
			.error(R.drawable.footer_nophoto)
			.into(ivHeadTitlePIC);



		// Tapping ivNoHead opens a fixed store page through CommonHelper.
		if(ivNoHead!=null)
			ivNoHead.
			setOnClickListener(new View.OnClickListener()
			{		
				@Override
				public void onClick(View v)
				{
					//模擬點選下載APP

					CommonHelper.
					goToUrl(getActivity(), "http://market.android.com/details?id=tw.com.ixritix.forum");
				}
			});
		// Footer taps open headTitleLink and log the remark tag that showHeadTitle stored on
		// rlFooter.
		if(rlFooter!=null)
			rlFooter.
			setOnClickListener(new View.OnClickListener()
			{		
				@Override
				public void onClick(View v)
				{
					//當點選這個地方時，會將網頁導向至抬頭的連結
					if(!headTitleLink.equals(""))
					{
						CommonHelper.goToUrl(getActivity(), headTitleLink);
						// The remark is logged to DataHelper and Firebase only when it is
						// non-empty, and only after a link exists.
						Object obj = rlFooter.getTag(R.id.header_tag_remark);
						if(obj !=null && !obj.toString().equals(""))
						{
							String remark = rlFooter.getTag(R.id.header_tag_remark).toString();
							DataHelper.getInstance(getActivity())
							.postLog(getActivity().getString(R.string.log_action_clickTitle), remark);
							// Firebase analytics log
							FirebaseClient.getInstance().logEvent(
							getActivity().getString(R.string.log_action_clickTitle), remark);
						}
					}
				}
			});
		 // The fragment binds itself as the view only after the listeners and animation are set
		 // up.
		 setModelView(this);
	}


	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onDestroy(){    
		super.onDestroy();
		//取消註冊EventBus
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState){

	}

	//接收抬頭資訊或取得比賽列表的結果
	@Override
	@Subscribe
	public void onEventMainThread(Object E){
		// Only these two payload types are handled; any other event object is ignored.
		if(E instanceof GsonGetHeader){
			showHeadTitle((GsonGetHeader)E);
		}else if(E instanceof GsonReturn){
			showGameLsNoSignal((GsonReturn)E);
		}


	}

	/**
	 * 顯示網頁抬頭的訊息。
	 * 
	 * @param returnInfor
	 */
	@Override
	public void showHeadTitle(GsonGetHeader returnInfor)
	{
		// If the payload is null, has an error, has an empty content list, or its first entry has
		// an empty promotion, the display stays as it was.
		Log.d("cons_debug","showHeadTitle");
		String nickname;
		String pic ;
		String link;
		String promotion ;
		String winpercentage; 
		String killerIsStable ;
		String remark ;
		if(returnInfor != null)
			if(returnInfor.getError()==null)
		{
			if(returnInfor.getContentList().size()>0)
			{
				// Only the first entry is read, and an empty promotion skips it entirely, so
				// headTitleLink is not updated either.
				if(!returnInfor.getContentList().get(0).getPromotion().equals(""))
				{
					nickname = returnInfor.getContentList().get(0).getNickname();
					pic = returnInfor.getContentList().get(0).getPic();
					link = returnInfor.getContentList().get(0).getLink();
					promotion = returnInfor.getContentList().get(0).getPromotion();
					winpercentage = returnInfor.getContentList().get(0).getWinpercentage();
					killerIsStable = returnInfor.getContentList().get(0).getKillerIsStable();
					remark = returnInfor.getContentList().get(0).getRemark();
					Log.d("cons_debug","cons nickname:"+nickname);
					Log.d("cons_debug","cons link:"+link);
					if(!nickname.isEmpty())
					{
						if(tvHeadName !=null)
							tvHeadName.setText(nickname);
					}
					if(!promotion.equals(""))
					{
						if(tvHeadTitle !=null)
							tvHeadTitle.setText(promotion);
					}
					if(!winpercentage.equals(""))
					{
						if(tsHeadWinp !=null)
							tsHeadWinp.setText("評選勝率: "+winpercentage+"%");
					}

					// From here on, only tvHeadName is null-checked and the other views are used
					// directly.
					if(tvHeadName ==null)return ;
					// With a nickname, the name, title, win rate, picture and separator slide in,
					// and the default title and ivNoHead are hidden.
					if(!nickname.isEmpty())
					{

						tvHeadName.
						setVisibility(View.VISIBLE);
						tvHeadName.startAnimation(in);
						tvHeadTitle.
						setVisibility(View.VISIBLE);
						tvHeadTitle.startAnimation(in);
						tsHeadWinp.
						setVisibility(View.VISIBLE);
						tsHeadWinp.startAnimation(in);
						// An empty pic string is turned into null so that Picasso shows the
						// placeholder instead of requesting a path.
						Picasso.with(getActivity())
						.load("".equals(pic) ? null : pic)
						.placeholder(R.drawable.footer_nophoto)
						.error(R.drawable.footer_nophoto)
						.into(ivHeadTitlePIC);
						rlFooter.setTag(R.id.header_tag_remark, remark);
						ivHeadTitlePIC.
						setVisibility(View.VISIBLE);
						ivHeadTitlePIC.startAnimation(in);

						rlFooter.setBackgroundDrawable(footerStatesBG);
						ivFooterSepline.
						setVisibility(View.VISIBLE);
						// Only the value "1" shows the belt badge; any other value hides it.
						if(killerIsStable.equals("1"))
						{
							isHeadWinpPic.
							setVisibility(View.VISIBLE);
							isHeadWinpPic.
							setImageResource(R.drawable.footer_ad_belt);
							isHeadWinpPic.startAnimation(in);
						}else
						{
							isHeadWinpPic.
							setVisibility(View.GONE);
						}
						tsDefaultHeadTitle.
						setVisibility(View.GONE);
						ivNoHead.
						setVisibility(View.GONE);

					}else
					{
						// With no nickname, the header views are hidden and the promotion text
						// appears as the plain default title.
						if(!promotion.equals(""))
						{
							rlFooter.setTag(R.id.header_tag_remark, remark);
							ivHeadTitlePIC.
							setVisibility(View.GONE);
							tvHeadName.
							setVisibility(View.GONE);
							tvHeadTitle.
							setVisibility(View.GONE);
							tsHeadWinp.
							setVisibility(View.GONE);
							ivFooterSepline.
							setVisibility(View.GONE);
							isHeadWinpPic.
							setVisibility(View.GONE);
							ivNoHead.
							setVisibility(View.GONE);

							rlFooter.setBackgroundDrawable(footerStatesBG);
							tsDefaultHeadTitle.
							setVisibility(View.VISIBLE);
							tsDefaultHeadTitle.setText(promotion);
						}

					}


					// Only a non-empty link replaces the stored one.
					if(!link.equals(""))
						headTitleLink = link;
				}


			}
		}
	}


	/**
	 * 顯示"沒有連結Server"的訊息。
	 * 
	 * @param returnInfor
	 */
	private void showGameLsNoSignal(GsonReturn returnInfor)
	{
		// The error message shows the no-signal image; any other message hides it with INVISIBLE,
		// so it keeps its layout space.
		if(returnInfor.getReturnMsg().equals("getGameLsError"))
		{
			ivNoSignal.setVisibility(View.VISIBLE);
			ivNoSignal.setBackgroundResource(R.drawable.footer_nosignal);

		}
		else
		{
			ivNoSignal.setVisibility(View.INVISIBLE);

		}
	}

}
