/*
 * Polls for header announcements while the view model is started. onStart calls getCons, which
 * posts getConsRunnable at once on a new Handler. The runnable calls DataHelper's getCons and
 * reposts itself every 60 seconds. onStop and onDestroy drop all pending posts and null the
 * handler, which ends the loop until the next onStart.
 */
package com.ixritix.ps.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.ixritix.ps.helper.AppPreferencesHelper;
import com.ixritix.ps.helper.DataHelper;
import com.ixritix.ps.viewmodel.view.IConsView;

import eu.inloop.viewmodel.AbstractViewModel;

public class ConsViewModel  extends AbstractViewModel<IConsView>{

	Context context;
	AppPreferencesHelper appPreferences;

	private Handler mHandler ;
	
	/**
	 * Called from ConsFragment.onCreate with the activity context.
	 */
	public void setContext(Context context)
	{
		this.context = context;
		appPreferences = AppPreferencesHelper.INSTANCE;

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState,Bundle persistentState)
	{
		super.onCreate(savedInstanceState, persistentState);
		
	}
	
	@Override
	public void onBindView(IConsView modelView){
		super.onBindView(modelView);

	}
	

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onDestroy(){
		if(mHandler != null)
		{
			mHandler.removeCallbacksAndMessages(null);		
			mHandler = null;
		}		
		super.onDestroy();
	}



	@Override
	public void onStart() {
		super.onStart();

		getCons();
	}

	@Override
	public void onStop() {
		super.onStop();
		if(mHandler != null)
		{
			// A null token removes every pending callback and message, so the reposting cycle
			// stops.
			mHandler.removeCallbacksAndMessages(null);		
			mHandler = null;
		}
	}


	/**
	 *  開始定期取得抬頭公告。    
	 */
	private void getCons()
	{
		// The handler binds to the looper of the calling thread, and the first fetch runs without
		// delay.
		mHandler = new Handler();
		mHandler.post(getConsRunnable);
	}

	
	// 取得抬頭公告，並於 60 秒後再次執行
	private Runnable getConsRunnable = new Runnable()
	{
		@Override
		public void run()
		{

			DataHelper.getInstance().getCons();
			if(mHandler == null)
				mHandler = new Handler();	    
			// 60000 ms is 60 seconds between fetches.
			mHandler.postDelayed(getConsRunnable,60000L);
		}
	};

}
