/*
 * The activity lets the user write a text report tied to an alliance and one of today's games,
 * then posts it through DataHelper. onCreate loads the saved alliance list and observes Firebase
 * remote config and A/B data. It then requests today's game list for the alliance id from the
 * intent. GetErrorReportListListener parses each response and rebuilds mGameInfo. On the first
 * load it also fills both spinners, reordering alliances when remote config has arrived. Spinner
 * selections update mAllianceid and mGameInfoPosition, and checkText keeps labels and selections
 * aligned. The send result arrives as an Integer on EventBus and opens a dialog that either stays
 * on this screen or closes it.
 */
package com.ixritix.ps.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.ixritix.ps.MyApiVolleyTask;
import com.ixritix.ps.R;
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass;
import com.ixritix.ps.dataClass.Alliance;
import com.ixritix.ps.dataClass.AllianceList;
import com.ixritix.ps.dataClass.FirebaseAbTestingDataClass;
import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass;
import com.ixritix.ps.enums.AllianceEnum;
import com.ixritix.ps.fragment.AlertDialogFragment;
import com.ixritix.ps.helper.AppPreferencesHelper;
import com.ixritix.ps.helper.CommonHelper;
import com.ixritix.ps.helper.DataHelper;
import com.ixritix.ps.helper.IxritixHelper;
import com.ixritix.ps.listener.MyVolleyCompleteListener;
import com.ixritix.ps.viewmodel.FirebaseViewModel;
import com.ixritix.ps.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//寄Mail
public class ErrorReport extends FragmentActivity implements View.OnClickListener {
	/**
	 * Stays null until the remote config LiveData emits; while it is null, the alliance list keeps
	 * its saved order.
	 */
	private FirebaseRemoteConfigDataClass mFirebaseRemoteConfigDataClass;
	/**
	 * May be null when nothing was saved; resetAllianceList can replace it with a reordered copy.
	 */
	AllianceList	allianceList;// 賽事list
	private AlertDialogFragment mAlertDialog;// 提示訊息
	private EditText						mContent;
	private Spinner							mGamesSpinner,mAllianceSpinner;
	private TextView						mCurrentLeagueText;
	/**
	 * These are the keys used in every map in mGameInfo, one for the display label and one for the
	 * game id.
	 */
	private String							mGameName	= "GameName",mGameId	= "GameId";
	/**
	 * This is an index into mGameInfo, where 0 is the placeholder entry; it resets to 0 whenever
	 * an alliance is selected.
	 */
	private int								mGameInfoPosition					= 0;
	private int								mAllianceid							= 0;
	/**
	 * Rebuilt on every list response; entry 0 is a placeholder with an empty id, so spinner
	 * position i is game i-1 of the response.
	 */
	private ArrayList<HashMap<String, String>>	mGameInfo;
	private ProgressDialog						mProgressDialog;
	private RequestQueue		mQueue;
	private List<GetErrorReportListListener.ErrorReportListViewData> mErrorReportListData;
	private ViewModelFactory viewModelFactory;
	private FirebaseViewModel firebaseViewModel;
	private AbTestingHotArticlesDataClass abTestingHotArticlesData;

	private void print(String msg) {
		Log.d("neov", msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here lets onEventMainThread receive send results; onDestroy unregisters.
		EventBus.getDefault().register(this);

		mQueue = Volley.newRequestQueue(this);
		allianceList = AppPreferencesHelper.INSTANCE.getMyLastAllianceList();

		viewModelFactory = new ViewModelFactory();
		firebaseViewModel = new ViewModelProvider(this, viewModelFactory).get(FirebaseViewModel.class);
		// The remote config may arrive before or after the game list response; the listener
		// reorders alliances only if it already has.
		firebaseViewModel.getRemoteConfig(null);
		firebaseViewModel.getFirebaseAbTestingLiveData().observe(this, new Observer<FirebaseAbTestingDataClass>() {
			@Override
			public void onChanged(FirebaseAbTestingDataClass dr) {
				if(dr == null) return;
				abTestingHotArticlesData = dr.abTestingHotArticlesData;
			}
		});
		firebaseViewModel.getFirebaseRemoteConfigLiveData().observe(this, new Observer<FirebaseRemoteConfigDataClass>() {
			@Override
			public void onChanged(FirebaseRemoteConfigDataClass dr) {
				mFirebaseRemoteConfigDataClass = dr;
			}
		});


		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_error_report);

		initUI();
		// The launching intent must carry extras; a missing "allianceid" key reads as 0.
		mAllianceid = getIntent().getExtras().getInt("allianceid");
		Log.d("neov","ErrorReport allianceid:"+mAllianceid);
		// 取得賽事的比賽資訊
		getGames(CommonHelper.getSystemDate(0), mAllianceid, true, true);
		// Listeners are attached right after the request is queued, before its response fills the
		// spinners.
		onItemClickLeague();
		onItemClickGameInfo();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	// 重新排序allianceList by FirebaseRemoteConfigDataClass's getFirstAllianceInMenu,isShowSoccer
	private void resetAllianceList(){
		if(allianceList == null) return;
		int size = allianceList.size();
		if(mFirebaseRemoteConfigDataClass ==null || size <=0 ) return;
		allianceList.printAll();
		AllianceList mResetAllianceList = new AllianceList();
		for (int i = 0; i < size; i++) {
			Alliance alliance = allianceList.getAlliance(i);
			if(alliance.getId()==mFirebaseRemoteConfigDataClass.getFirstAllianceInMenu()) {
				mResetAllianceList.addAlliance(alliance);
				break;
			}
		}
		for (int i = 0; i < size; i++) {
			Alliance alliance = allianceList.getAlliance(i);
			if (alliance.getId()==mFirebaseRemoteConfigDataClass.getFirstAllianceInMenu()) {
				continue;
			}else if(mFirebaseRemoteConfigDataClass.isShowSoccer() || alliance.getId() != AllianceEnum.SOCCER.getAid()){
				mResetAllianceList.addAlliance(alliance);
			}
		}
		// If every alliance was filtered out, the original list is kept.
		if(mResetAllianceList.size() > 0){
			allianceList = mResetAllianceList;
		}
		allianceList.printAll();
	}

	/**
	 * The request runs asynchronously, and both flags travel to the listener, which decides which
	 * spinners to rebuild when the response arrives.
	 */
	private void getGames(String gamedate, int mAllianceid, boolean initGames,boolean initAlliance) {
		new MyApiVolleyTask<>(new GetErrorReportListListener(gamedate,mAllianceid,initGames,initAlliance))
			.getLsList(mQueue, mAllianceid, gamedate);
	}

	/**
	 * Any other Integer value only closes the open dialogs.
	 */
	@Subscribe
	public void onEventMainThread(Integer event) {
		if (mAlertDialog != null) mAlertDialog.dismiss();
		// 20002: report sent, 10001: report failed
		switch (event) {
			case 20002:
				showDefaultDialogFragmentToFinish(getResources().getString(R.string.er_success));
				break;
			case 10001:
				showDefaultDialogFragmentDoNothing(getResources().getString(R.string.er_any_fail));
				break;
		}
		if (mProgressDialog != null) mProgressDialog.dismiss();
	}

	@Override
	public void onDestroy() {
		// Unregistering before teardown stops EventBus from delivering to a destroyed activity;
		// stopping the queue halts its request dispatching.
		EventBus.getDefault().unregister(this);
		mQueue.stop();
		super.onDestroy();
	}

	private void initUI() {
		findViewById(R.id.rl_alliance).setOnClickListener(this);
		findViewById(R.id.rl_games).setOnClickListener(this);
		findViewById(R.id.image_back).setOnClickListener(this);
		findViewById(R.id.tv_send).setOnClickListener(this);
		mContent = findViewById(R.id.content);
		mGamesSpinner = findViewById(R.id.spinner_games);
		mAllianceSpinner=findViewById(R.id.spinner_alliance);
		mCurrentLeagueText	= findViewById(R.id.tv_alliance);
		initProgressDialog();

		if (!IxritixHelper.isDefaultTextScaleRatio()) {
			IxritixHelper.setFixedTextSizeByScaledRatio(mContent, 20.0f, 16f);
		}

	}

	private void initProgressDialog() {
		// Because it is not cancelable, it stays until a send result arrives, the content is
		// empty, or the game list is missing.
		mProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialogTheme);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
	}

	/**
	 * Setting the alliance adapter fires onItemSelected once. That first call must not request
	 * games again unless it changes the alliance, because onCreate already did.
	 */
	boolean firstLoad = true;// 第一次載入，預設不用觸發key event
	private void onItemClickLeague() {
		Log.d("neov", "onItemClickLeague");
		mAllianceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// This is compared before mAllianceid is overwritten. Example: opened with id 3
				// and the first callback selects id 5, so changed is true and games are fetched
				// even on first load.
				boolean changed = mAllianceid != allianceList.getAlliance(position).getId();
				mAllianceid = allianceList.getAlliance(position).getId();
				mGameInfoPosition = 0;
				checkText();
				if(!firstLoad || changed){
					// With initAlliance false, only the games spinner is rebuilt, and the alliance
					// spinner keeps its adapter.
					getGames(CommonHelper.getSystemDate(0), mAllianceid, true, false);
				}
				firstLoad = false;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	private void onItemClickGameInfo() {
		mGamesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Spinner positions match mGameInfo indices, so position 0 selects the
				// placeholder.
				mGameInfoPosition = position;
				checkText();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	/**
	 * Two games in msgData yield three entries: the placeholder, then "aname v.s hname" for each.
	 * An exception stops the loop and leaves a partial list.
	 */
	private void getAllGameInfo(List<GetErrorReportListListener.ErrorReportListViewData> msgData) {
		mGameInfo = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(mGameName, getResources().getString(R.string.er_game_default));
		map.put(mGameId, "");
		mGameInfo.add(map);
		try {
			for (int i = 0; i < msgData.size(); i++) {
				map = new HashMap<String, String>();
				map.put(mGameName, msgData.get(i).aname + " v.s " + msgData.get(i).hname);
				map.put(mGameId, msgData.get(i).gameid);
				mGameInfo.add(map);
			}
		} catch (Exception e) {}
	}

	/**
	 * Finds the spinner index for mAllianceid, using index 0 and an empty name if it is absent.
	 * Then it shows the current game label and sets both selections. If mGameInfo is null or the
	 * position is out of range, the exception skips the remaining UI steps.
	 */
	private void checkText() {
		try {
			Log.d("neov","mAllianceid:"+mAllianceid);
			String allianceName="";
			int spinnerPosition = 0;
			for (int i = 0; i < allianceList.size(); i++) {
				if(allianceList.getAlliance(i).getId()==mAllianceid){
					allianceName= allianceList.getAlliance(i).getName();
					spinnerPosition = i;
					break;
				}
			}

			// With both flags false, the response only replaces mGameInfo and mErrorReportListData
			// and leaves the spinners untouched.
			getGames(CommonHelper.getSystemDate(0), mAllianceid, false, false);
			((TextView) findViewById(R.id.tv_games)).setText(mGameInfo.get(mGameInfoPosition).get(mGameName));
			mGamesSpinner.setSelection(mGameInfoPosition);
			mAllianceSpinner.setSelection(spinnerPosition);
			mCurrentLeagueText.setText(allianceName);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initGamesSpinner() {
		List<String> gamesName = new ArrayList<String>();
		for (int i = 0; i < mGameInfo.size(); i++) {
			gamesName.add(mGameInfo.get(i).get(mGameName));
		}
		// The old adapter is detached before the new list is set; the selection is then restored
		// from mGameInfoPosition.
		mGamesSpinner.setAdapter(null);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_spinner, gamesName);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mGamesSpinner.setAdapter(adapter);
		mGamesSpinner.setSelection(mGameInfoPosition);
	}

	/**
	 * This runs only for requests with initAlliance set; afterwards checkText moves the selection
	 * to mAllianceid.
	 */
	private void initAllianceSpinner() {
		List<String> alliname = new ArrayList<String>();
		for (Alliance alli : allianceList.getAllianceList()) {
			alliname.add(alli.getName());
		}
		mAllianceSpinner.setAdapter(null);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_spinner, alliname);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		try {
			mAllianceSpinner.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		checkText();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_send) {// 發送至server
			// The progress dialog is shown before validation, so each early exit below must
			// dismiss it.
			mProgressDialog.show();
			String content  = mContent.getText().toString().trim();
			// Only the trimmed text is checked for emptiness; the mail body below uses the
			// untrimmed text.
			if(content.length() <=0){
				showDefaultDialogFragmentDoNothing(getResources().getString(R.string.er_no_content));
				mProgressDialog.dismiss();
				return;
			}


			String currentDate="";
			Calendar cal=Calendar.getInstance();
			int year=cal.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, hence the +1.
			int month=cal.get(Calendar.MONTH)+1;
			int day = cal.get(Calendar.DATE);
			String dayStrTmp = String.valueOf(day);
			String monthStrTmp = String.valueOf(month);
			if(dayStrTmp.length() == 1){
				dayStrTmp = "0"+dayStrTmp;
			}
			if(monthStrTmp.length() == 1){
				monthStrTmp = "0"+monthStrTmp;
			}
			// The date is built as year, month, day with zero padding; month 3 and day 7 become
			// "03" and "07".
			currentDate =String.valueOf(year)+monthStrTmp+dayStrTmp;
			Log.d("neov","send mAllianceid"+mAllianceid);
			// A report is sent only after the game list has loaded; otherwise the progress dialog
			// closes. Position 0 sends an empty game id.
			if (mGameInfo != null && mGameInfo.get(mGameInfoPosition) != null) {
				String mailContent = mContent.getText().toString();
				String mailAttachedContent = abTestingHotArticlesData != null
						? abTestingHotArticlesData.toErrorReportMailAttachedContent(AppPreferencesHelper.INSTANCE.getAppVersion())
						: "";
				// A/B test details are appended only when there are any, while the device id is
				// always appended.
				if(!mailAttachedContent.isEmpty()) mailContent += ("\n\n" + mailAttachedContent);
				mailContent += ("\n deviceId: " + AppPreferencesHelper.INSTANCE.getDeviceId());
				// The progress dialog stays up here; onEventMainThread dismisses it when an
				// Integer event arrives.
				DataHelper.getInstance().postErrorReport(String.valueOf(mAllianceid), currentDate, mailContent, mGameInfo.get(mGameInfoPosition).get(mGameId));
			} else {
				mProgressDialog.dismiss();
			}
		} else if (id == R.id.rl_games) {
			// Tapping the row opens the spinner's dropdown.
			mGamesSpinner.performClick();
		} else if (id == R.id.rl_alliance) {
			mAllianceSpinner.performClick();
		} else if (id == R.id.image_back) {// 返回上一頁
			exit();
		}
	}

	private void showDefaultDialogFragmentDoNothing(String message) {// 單純顯示訊息
		// Any previous alert is closed so only one is shown; this dialog's button just closes it.
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
		}
		FragmentManager mFragmentManager = getSupportFragmentManager();
		mAlertDialog = AlertDialogFragment.newInstance(message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				mAlertDialog.dismiss();
			}
		}, null);
		mAlertDialog.setCancelable(false);
		mAlertDialog.show(mFragmentManager, getResources().getString(R.string.default_dialog_single_click));
	}

	/**
	 * The dialog is not cancelable, so the user must tap its button, which leaves the screen.
	 */
	private void showDefaultDialogFragmentToFinish(String message) {
		FragmentManager mFragmentManager = getSupportFragmentManager();
		mAlertDialog = AlertDialogFragment.newInstance(message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				exit();
			}
		}, null);
		mAlertDialog.setCancelable(false);
		mAlertDialog.show(mFragmentManager, getResources().getString(R.string.default_dialog_single_click));
	}

	private void exit() {
		// Records in preferences that the user is coming back from this screen before finishing.
		AppPreferencesHelper.INSTANCE.setIsBackFromErrorReportForGameListFragment(true);
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// exit still runs after the default back handling so the preference flag is set.
		exit();
	}

	/**
	 * The listener captures each request's flags. Only the single-argument onComplete acts on the
	 * response, and the other callbacks return false without doing anything.
	 */
	public class GetErrorReportListListener implements MyVolleyCompleteListener<String>{
		private String mGamedate;
		private int mAllianceid;
		private boolean mInitGames,mInitAlliance;
		public List<ErrorReportListViewData> errorReportListData;

		public GetErrorReportListListener(String mGamedate,int mAllianceid,boolean mInitGames,boolean mInitAlliance) {
			this.mGamedate = mGamedate;
			this.mAllianceid = mAllianceid;
			this.mInitAlliance = mInitAlliance;
			this.mInitGames = mInitGames;
		}

		@Override
		public boolean onError(VolleyError error) {
			return false;
		}

		@Override
		public boolean onComplete(String response, int succesCode) {
			return false;
		}

		@Override
		public boolean onComplete(String response) {
			// A malformed element is skipped alone, while an unparsable array leaves mGameInfo
			// unchanged.
			errorReportListData = new ArrayList<ErrorReportListViewData>();
			try {
				JSONArray array = new JSONArray(response);
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject obj = array.getJSONObject(i);
						ErrorReportListViewData ls = new ErrorReportListViewData(obj);
						errorReportListData.add(ls);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				mErrorReportListData= errorReportListData;
				getAllGameInfo(errorReportListData);
				if (mInitGames)
					initGamesSpinner();
				if (mInitAlliance){
					// Alliances are reordered only if remote config has already arrived; the
					// spinner is built either way.
					if(mFirebaseRemoteConfigDataClass !=null){
						resetAllianceList();
					}
					initAllianceSpinner();
				}
			} catch (org.json.JSONException e) {
				e.printStackTrace();
			}
			return false;
		}

		public class ErrorReportListViewData {
			public String gameid,aname,hname;
			/**
			 * Each missing key leaves its field as an empty string rather than null.
			 */
			public ErrorReportListViewData(JSONObject obj) {
				gameid="";
				aname="";
				hname="";
				try {
					gameid = obj.has("gameid") ? obj.getString("gameid") : "";
					aname = obj.has("aname") ? obj.getString("aname") : "";
					hname = obj.has("hname") ? obj.getString("hname") : "";
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
