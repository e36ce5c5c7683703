/*
 * Drives a live single-game screen. On binding, the view first fills itself from list data.
 * getSingleGame then either requests the game once through DataHelper, or starts a Handler loop
 * that requests it every 1000 ms. Results arrive as GetSingleGameListener events on EventBus,
 * which this object listens to only between onStart and onStop. The handler and the current
 * runnable are shared state, and onStop ends the loop before unregistering.
 */
package com.ixritix.ps.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.ixritix.ps.enums.GameStatus;
import com.ixritix.ps.helper.CommonHelper;
import com.ixritix.ps.helper.DataHelper;
import com.ixritix.ps.listener.GetSingleGameListener;
import com.ixritix.ps.viewmodel.view.IGameLiveView;

import eu.inloop.viewmodel.AbstractViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameLiveViewModel extends AbstractViewModel<IGameLiveView> {

    private Handler mHandler;
    private Context context;

    /**
     * The runnable the loop reposts; getSingleGame replaces it on each polling call.
     */
    private GetSingleGameRunnable getSingleGameRunnable;

    @Override
    public void onCreate(Bundle args, Bundle savedState) {
        super.onCreate(args, savedState);
    }

    @Override
    public void onBindView(IGameLiveView view) {
        super.onBindView(view);
        view.setDataFromGameList();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopGetSingleGame();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Skipped when no view is bound, so a result arriving after unbind is dropped; setLoaded runs
     * before the data is shown.
     */
    @Subscribe
    public void onEventMainThread(GetSingleGameListener data) {
        if (getView() != null) {
            getView().setLoaded();
            getView().showSingleGameData(data.singleGameData);
        }
    }

    /**
     * Removing the pending runnable and nulling the handler ends the loop; a later polling call
     * builds a fresh handler.
     */
    public void stopGetSingleGame(){
        Log.d("neov", "stopGetSingleGame()");
        if (mHandler != null) {
            mHandler.removeCallbacks(getSingleGameRunnable);
            mHandler.removeCallbacksAndMessages(getSingleGameRunnable);
            mHandler = null;
        }
        if (getView() != null) {
            getView().setLoaded();
        }
    }

    public void getSingleGame(int allianceId, String officialId, int status) {
        Log.d("neov", "officialId:" + officialId);
        // 状态为0, 或状态为1且是今天的比赛时轮询刷新, 其它只请求一次
        if (status == GameStatus.PLAYING.getStatus() || (status == GameStatus.PREVIEW.getStatus() && getView().getGamedate().equals(CommonHelper.getSystemDate(0)))) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Removing the old runnable first keeps repeated calls from running two loops at once.
            mHandler.removeCallbacks(getSingleGameRunnable);
            getSingleGameRunnable = new GetSingleGameRunnable(allianceId, officialId);
            mHandler.post(getSingleGameRunnable);
        } else {
            DataHelper.getInstance().getSingleGame(allianceId, officialId);
        }
    }

    class GetSingleGameRunnable implements Runnable {
        private String runnableOfficialId;
        private int runnableAllianceid;

        GetSingleGameRunnable(int allianceid, String officialId) {
            runnableOfficialId = officialId;
            runnableAllianceid = allianceid;
        }

        @Override
        public void run() {
            if (getView() != null){
                getView().setLoading();
            }
            DataHelper.getInstance().getSingleGame(runnableAllianceid, runnableOfficialId);
            // The handler is recreated if cleared, so the reschedule below always has one.
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Reposts the runnable held in the field, one request about every 1000 ms until
            // stopGetSingleGame removes it.
            mHandler.postDelayed(getSingleGameRunnable, 1000);
        }
    }
}
