/*
 * Loads live-score data for the score list and game pages and publishes every result, error,
 * loading flag and no-network flag through LiveData fields. Vs record, preview game record and
 * players are fetched in viewModelScope coroutines that read the response's errorBody or body and
 * post either data or an ApiError. Game-list and single-game requests are fired through
 * LiveScoreRepository, and their results come back as EventBus events; the subscriber methods hand
 * them to listener objects stored in fields, which post to LiveData. Game lists poll per list
 * position through Handler runnables every timeToRefreshGameList ms, and a single game polls every
 * 1000 ms until stopGetSingleGame. Events reach this object only between the EventBus registration
 * in init and the unregistration in onCleared.
 */
package com.ixritix.ps.viewmodel

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixritix.ps.Gson.GsonPreviewGameRecord
import com.ixritix.ps.Gson.GsonPreviewPlayers
import com.ixritix.ps.Gson.GsonReturn
import com.ixritix.ps.Gson.GsonVsRecord
import com.ixritix.ps.api.errors.ApiError
import com.ixritix.ps.dataClass.TeamRecordGameRow
import com.ixritix.ps.dataClass.TeamRecordGameRowList
import com.ixritix.ps.dataClass.VsRecord
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.helper.CommonHelper
import com.ixritix.ps.listener.GetLsListListener
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.listener.OnGetGameListListener
import com.ixritix.ps.listener.OnGetSingleGameListener
import com.ixritix.ps.other.getLastSelectCalendar
import com.ixritix.ps.other.toYmd
import com.ixritix.ps.repository.LiveScoreRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LiveScoreViewModel : ViewModel() {
    var gameListListenerLiveData = MutableLiveData<GetLsListListener>()
    /**
     * Keyed by list position. This class only reads and removes entries and never creates them, so
     * a caller must put a LiveData for a position before that position's list results can be
     * observed.
     */
    var gameListListenerLiveDataList = mutableMapOf<Int, MutableLiveData<GetLsListListener>>()

    var singleGameListenerLiveData = MutableLiveData<GetSingleGameListener>()
    var singleGameErrorLiveData = MutableLiveData<GsonReturn>()
    var previewGameRecordLiveData = MutableLiveData<GsonPreviewGameRecord>()
    var previewPlayersLiveData = MutableLiveData<GsonPreviewPlayers>()
    var previewDataErrorGameRecordLiveData = MutableLiveData<ApiError>()
    var previewDataErrorPlayersLiveData = MutableLiveData<ApiError>()
    /**
     * Posted true only when a preview response has no error and both its game record and pitchers
     * data are null or empty.
     */
    var isNoPreviewDataLiveData = MutableLiveData<Boolean>()
    /**
     * Set true by every no-network check and by a failed list event, and set false just before
     * each request is sent.
     */
    var isNoNetWorkLiveData = MutableLiveData<Boolean>()
    var isLsLoadingLiveData = MutableLiveData<Boolean>()
    var isGameLiveLoadingLiveData = MutableLiveData<Boolean>()
    var isPlayerLoadingLiveData = MutableLiveData<Boolean>()
    var isPreviewDataLoadingLiveData = MutableLiveData<Boolean>()
    var errorGetVsRecordLiveData = MutableLiveData<ApiError>()
    var vsRecordLiveData = MutableLiveData<VsRecord>()
    var isSetBackButtonBackgroundCircleLiveData = MutableLiveData<Boolean>()

    var mOnGetGameListListener: OnGetGameListListener? = null
    /**
     * Created once, by the first getSingleGame call; until then the single-game event handlers
     * have nowhere to forward and drop their events.
     */
    var mOnGetSingleGameListener: OnGetSingleGameListener? = null
    /**
     * mHandler and mGetSingleGameRunnable drive single-game polling; the runnable reads both
     * fields and re-creates the handler if it is null.
     */
    var mHandler: Handler? = null
    var mGameListRunnable: Runnable? = null
    var mGetSingleGameRunnable: GetSingleGameRunnable? = null
    /**
     * Milliseconds between game-list requests for a position, so a polled list refreshes about
     * once per second.
     */
    val timeToRefreshGameList: Long = 1000
    /**
     * These three maps are keyed by list position; stopGameListRunnable sets a position's entries
     * to null rather than removing them, and a lookup returns null either way.
     */
    var mHandlerList = mutableMapOf<Int, Handler?>()
    var mGameListRunnableList = mutableMapOf<Int, Runnable?>()
    var mOnGetGameListListenerList = mutableMapOf<Int, OnGetGameListListener?>()
    /**
     * When false, a list runnable still reschedules itself but sends no request, so polling pauses
     * without losing the schedule.
     */
    var canGetGameList = true

    /**
     * Registering here means repository results posted on the default EventBus reach the
     * subscriber methods for this object's whole life.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Called from onCleared, so the default EventBus lets go of this ViewModel with its owner.
     */
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun onCleared() {
        super.onCleared()
        onDestroy()
    }

    /**
     * An empty officialId returns at once, with no LiveData change.
     */
    fun getVsRecord(officialId: String) {
        if (officialId.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val repo = LiveScoreRepository.getVsRecord(officialId)
                val errorBody = repo.errorBody()
                if (errorBody != null) {
                    val errorBody = errorBody.string()
                    // checkNotNull throws when Gson yields null, as it does for an empty error
                    // body, and the catch below turns that into the generic failure ApiError.
                    val gsonError = checkNotNull(Gson().fromJson(errorBody, GsonVsRecord::class.java))
                    if (gsonError.error != null) {
                        Log.d("debugtag", "getVsRecord(${officialId}) 出現錯誤 - error:${gsonError.error}, description:${gsonError.description}")
                        withContext(Dispatchers.Main) {
                            errorGetVsRecordLiveData.postValue(ApiError(gsonError.error, gsonError.description))
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            errorGetVsRecordLiveData.postValue(ApiError("", "抓取資料失敗"))
                        }
                    }
                } else {
                    val getVsRecord = repo.body()
                    // A null body returns without posting data or an error.
                    if (getVsRecord == null) return@launch
                    // Processing continues after posting this error, so a body carrying both an
                    // error and a list posts to both LiveData fields.
                    if (getVsRecord.error != null) {
                        withContext(Dispatchers.Main) {
                            errorGetVsRecordLiveData.postValue(ApiError(getVsRecord.error, getVsRecord.description))
                        }
                    }
                    if (getVsRecord.list != null) {
                        Log.d("debugtag", "getVsRecord(${officialId}) it.list.size:${getVsRecord.list.size}")
                        if (getVsRecord.list.size == 0) {
                            // An empty list is reported through the error LiveData rather than as
                            // an empty VsRecord; here the code field holds the display text and
                            // the description holds "nodata".
                            errorGetVsRecordLiveData.postValue(ApiError("尚無資料", "nodata"))
                        } else {
                            // Each list item is turned into a JSON object and then a
                            // TeamRecordGameRow on the Default dispatcher; the log afterwards
                            // shows how many rows the TeamRecordGameRowList holds.
                            withContext(Dispatchers.Default) {
                                val list = arrayListOf<TeamRecordGameRow>()
                                val records = TeamRecordGameRowList(list)
                                getVsRecord.list.forEach {
                                    val json = it.toJsonObject()
                                    val row = TeamRecordGameRow(json)
                                    records.addRow(row)
                                }
                                Log.d("debugtag", "getVsRecord(${officialId}) thisTimeGameRowList.size:${records.list.size}")
                                vsRecordLiveData.postValue(VsRecord(records, getVsRecord.summary))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception from the request, the parsing or checkNotNull ends here as an
                // ApiError with an empty code and the generic failure text.
                withContext(Dispatchers.Main) {
                    errorGetVsRecordLiveData.postValue(ApiError("", "抓取資料失敗"))
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends exactly one request. The result comes back as a GetLsListListener event, which
     * onEventMainThread routes by its position to the listener stored for that position.
     */
    fun getGameListOneTime(allianceid: Int, gamedate: String, position: Int) {
        // 只是呼叫api一次
        if (mOnGetGameListListenerList.get(position) == null) {
            mOnGetGameListListenerList.put(position, object : OnGetGameListListener {
                override fun onGetGameList(lsListListener: GetLsListListener) {
                    gameListListenerLiveDataList[position]?.run {
                        postValue(lsListListener)
                    }
                    isLsLoadingLiveData.postValue(false)
                }
            })
        }

        // When offline, no request is sent; loading is never set true here, and the listener only
        // sets it false.
        if (CommonHelper.isNoNetwork()) {
            isNoNetWorkLiveData.postValue(true)
        } else {
            isNoNetWorkLiveData.postValue(false)
            LiveScoreRepository.getGameList(allianceid, gamedate, position)
        }
    }

    fun getPreviewGameRecord(allianceid: Int, gamedate: String, officialId: String) {
        // Loading is not set true here; every path except a null body clears it.
        if (officialId.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val repo = LiveScoreRepository.getPreviewGameRecord(allianceid, gamedate, officialId)
                val errorBody = repo.errorBody()
                if (errorBody != null) {
                    val errorBody = errorBody.string()
                    val gsonError = checkNotNull(Gson().fromJson(errorBody, GsonPreviewGameRecord::class.java))
                    if (gsonError.error != null) {
                        Log.d("debugtag", "GsonPreviewGameRecord(${officialId}) 出現錯誤 - error:${gsonError.error}, description:${gsonError.description}")
                        withContext(Dispatchers.Main) {
                            previewDataErrorGameRecordLiveData.postValue(ApiError(gsonError.error, gsonError.description))
                            isPreviewDataLoadingLiveData.postValue(false)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            previewDataErrorGameRecordLiveData.postValue(ApiError("", "抓取資料失敗"))
                            isPreviewDataLoadingLiveData.postValue(false)
                        }
                    }
                } else {
                    val previewGameRecord = repo.body()
                    if (previewGameRecord == null) return@launch
                    if (previewGameRecord.error != null) {
                        withContext(Dispatchers.Main) {
                            previewDataErrorGameRecordLiveData.postValue(ApiError(previewGameRecord.error, previewGameRecord.description))
                            isPreviewDataLoadingLiveData.postValue(false)
                        }
                    }
                    // Example: previewGameRecord empty but pitchersData with one entry goes to the
                    // else branch and is posted as data. Because this test also requires error ==
                    // null, a body that has an error is posted as data as well.
                    if (previewGameRecord.error == null && previewGameRecord.previewGameRecord.isNullOrEmpty() && previewGameRecord.pitchersData.isNullOrEmpty()) {
                        // 本場沒有預覽資料
                        isNoPreviewDataLiveData.postValue(true)
                    } else {
                        previewGameRecordLiveData.postValue(previewGameRecord)
                    }
                    isPreviewDataLoadingLiveData.postValue(false)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    previewDataErrorGameRecordLiveData.postValue(ApiError("", "抓取資料失敗"))
                    isPreviewDataLoadingLiveData.postValue(false)
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Loading is raised synchronously before the coroutine starts, so observers see it before any
     * result.
     */
    fun getPlayers(officialId: String, allianceid: Int) {
        Log.d("debugtag","LiveScoreViewModel, getPlayers(), officialId:${officialId}")
        if (officialId.isEmpty()) return
        isPlayerLoadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val repo = LiveScoreRepository.getPreviewPlayers(officialId)
                // Loading is cleared as soon as the response returns, before parsing.
                withContext(Dispatchers.Main) {
                    isPlayerLoadingLiveData.postValue(false)
                }
                val errorBody = repo.errorBody()
                if (errorBody != null) {
                    val errorBody = errorBody.string()
                    val gsonError = checkNotNull(Gson().fromJson(errorBody, GsonPreviewPlayers::class.java))
                    if (gsonError.error != null) {
                        Log.d("debugtag", "GsonPreviewPlayers(${officialId}) 出現錯誤 - error:${gsonError.error}, description:${gsonError.description}")
                        withContext(Dispatchers.Main) {
                            previewDataErrorPlayersLiveData.postValue(ApiError(gsonError.error, gsonError.description))
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            previewDataErrorPlayersLiveData.postValue(ApiError("", "抓取資料失敗"))
                        }
                    }
                } else {
                    val previewPlayers = repo.body()
                    // A null body with no error matches neither branch and posts nothing.
                    if (previewPlayers?.error != null) {
                        withContext(Dispatchers.Main) {
                            previewDataErrorPlayersLiveData.postValue(ApiError(previewPlayers.error, previewPlayers.description))
                        }
                    } else if (previewPlayers != null) {
                        previewPlayersLiveData.postValue(previewPlayers)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    previewDataErrorPlayersLiveData.postValue(ApiError("", "抓取資料失敗"))
                    // Cleared again here because the exception may be thrown by the request
                    // itself, before the earlier clear ran.
                    isPlayerLoadingLiveData.postValue(false)
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * The status decides between polling and a single request. gamedate is compared as a string
     * with CommonHelper.getSystemDate(0), so both must use the same date format.
     */
    fun getSingleGame(allianceid: Int, gamedate: String, officialId: String, status: Int) {
        Log.d("debugtag","LiveScoreViewModel, getSingleGame(), officialId:${officialId}")
        if (mOnGetSingleGameListener == null) {
            mOnGetSingleGameListener = object : OnGetSingleGameListener {
                override fun onGetSingleGame(getSingleGameListener: GetSingleGameListener) {
                    isGameLiveLoadingLiveData.postValue(false)
                    singleGameListenerLiveData.postValue(getSingleGameListener)
                }

                override fun onGetSingleGameError(gsonReturn: GsonReturn) {
                    isGameLiveLoadingLiveData.postValue(false)
                    singleGameErrorLiveData.postValue(gsonReturn)
                }
            }
        }


        // 狀態為0, 或狀態為1且為今日賽事時就排程
        if (status == GameStatus.PLAYING.status || (status == GameStatus.PREVIEW.status && gamedate == CommonHelper.getSystemDate(0))) {
            if (mHandler == null) {
                mHandler = Handler()
            }
            // The runnable is built only when none exists, so while polling continues a later call
            // keeps the first allianceid and officialId; stopGetSingleGame clears it so the next
            // call uses new ids.
            if (mGetSingleGameRunnable == null) {
                mGetSingleGameRunnable = GetSingleGameRunnable(allianceid, officialId)
            }
            mHandler?.apply {
                // post runs the first request on the next pass of the handler's looper, and the
                // runnable then re-posts itself.
                post(mGetSingleGameRunnable!!)
            }
        } else {  // 其他狀態只呼叫api一次
            // A single request does not raise isGameLiveLoadingLiveData; the listener still clears
            // it when the result arrives.
            if (CommonHelper.isNoNetwork()) {
                isNoNetWorkLiveData.postValue(true)
            } else {
                isNoNetWorkLiveData.postValue(false)
                LiveScoreRepository.getSingleGame(allianceid, officialId)
            }
            return
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEventMainThread(lsListListener: GetLsListListener) {
        // An event for a position whose listener was cleared by stopGameListRunnable is dropped.
        mOnGetGameListListenerList[lsListListener.position]?.onGetGameList(lsListListener)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEventMainThread(singleGameListener: GetSingleGameListener) {
        mOnGetSingleGameListener?.onGetSingleGame(singleGameListener)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEventMainThread(gsonReturn: GsonReturn) {
        // A failed list request (GetLsListListener.onError) ends the loading and shows the
        // no-signal state; the next request clears it again. A failed single game goes to the
        // live page's error handler.
        if (gsonReturn.returnMsg == "getGameLsError") {
            isLsLoadingLiveData.postValue(false)
            isNoNetWorkLiveData.postValue(true)
        } else {
            // Any returnMsg other than "getGameLsError" is treated as a single-game error, and is
            // dropped if getSingleGame has never run.
            mOnGetSingleGameListener?.onGetSingleGameError(gsonReturn)
        }
    }

    /**
     * Stopping first sets this position's handler, runnable and listener to null, so each call
     * builds fresh ones that capture the new allianceid and gamedate.
     */
    fun refreshGetGameList(allianceid: Int, gamedate: String, position: Int, recyclerView: RecyclerView) {
        stopGameListRunnable(position)

        if (mHandlerList[position] == null) {
            mHandlerList.put(position, Handler())
        }

        if (mOnGetGameListListenerList[position] == null) {
            // Clears loading before posting the list, and posts to the LiveData for the position
            // carried by the event.
            mOnGetGameListListenerList.put(position, object : OnGetGameListListener {
                override fun onGetGameList(lsListListener: GetLsListListener) {
                    isLsLoadingLiveData.postValue(false)
                    gameListListenerLiveDataList[lsListListener.position]?.apply {
                        postValue(lsListListener)
                    }
                }
            })
        }

        if (mGameListRunnableList[position] == null) {
            mGameListRunnableList.put(position, object : Runnable {
                override fun run() {
                    if (CommonHelper.isNoNetwork()) {
                        isNoNetWorkLiveData.postValue(true)
                    } else {
                        isNoNetWorkLiveData.postValue(false)

                        // Loading is raised for each request in the loop, and the listener clears
                        // it when the result arrives.
                        if (canGetGameList) {
                            isLsLoadingLiveData.postValue(true)
                            LiveScoreRepository.getGameList(allianceid, gamedate, position)
                        }
                    }

                    // 選取的日期等於gamedate時才繼續排程
                    if (Calendar.getInstance().getLastSelectCalendar().toYmd() == gamedate) {
                        // Example: if the user selects another date, the selected date's toYmd no
                        // longer equals gamedate, so the loop ends after this run. toYmd must
                        // produce the same format as gamedate for polling to continue.
                        mGameListRunnableList[position]?.apply {
                            mHandlerList[position]?.postDelayed(this, timeToRefreshGameList)
                        }
                    }
                }
            })
        }
        // The first run is posted without delay; later runs follow every timeToRefreshGameList ms.
        mHandlerList[position]?.post(mGameListRunnableList[position]!!)
    }

    /**
     * Removes pending runs for the position and nulls its handler, runnable and listener, so an
     * in-flight result for the position finds no listener and is dropped.
     */
    fun stopGameListRunnable(position: Int) {
        mGameListRunnableList[position]?.apply {
            mHandlerList[position]?.removeCallbacks(this)
            mHandlerList[position]?.removeCallbacksAndMessages(this)
        }
        mGameListRunnableList.put(position, null)
        mHandlerList.put(position, null)
        if (mOnGetGameListListenerList[position] != null) {
            mOnGetGameListListenerList.put(position, null)
        }

        // Posted unconditionally, so stopping a position that never loaded still clears the shared
        // loading flag.
        isLsLoadingLiveData.postValue(false)

        // Only a key mapped to null is removed; a LiveData registered for the position stays, so
        // its observers carry over to a restart.
        if (gameListListenerLiveDataList[position] == null) {
            gameListListenerLiveDataList.remove(position)
        }
    }

    /**
     * Polling ends because the pending post is removed and both fields are nulled; the next
     * getSingleGame builds a new handler and runnable.
     */
    fun stopGetSingleGame() {
        mGetSingleGameRunnable?.apply {
            mHandler?.removeCallbacks(this)
            mHandler!!.removeCallbacksAndMessages(this)
        }
        mHandler = null
        mGetSingleGameRunnable = null
    }

    /**
     * Holds the ids fixed when the runnable is built; it shares mHandler and
     * mGetSingleGameRunnable with the outer ViewModel.
     */
    inner class GetSingleGameRunnable : Runnable {
        private val runnableAllianceid: Int
        private val runnableOfficialId: String


        constructor(allianceid: Int, officialId: String) {
            runnableAllianceid = allianceid
            runnableOfficialId = officialId
        }

        /**
         * Each run sends at most one request and then schedules the next. When offline it skips
         * the request but still reschedules, so polling retries every second until stopped.
         */
        override fun run() {
            if (CommonHelper.isNoNetwork()) {
                isNoNetWorkLiveData.postValue(true)
            } else {
                isNoNetWorkLiveData.postValue(false)
                isGameLiveLoadingLiveData.postValue(true)
                LiveScoreRepository.getSingleGame(runnableAllianceid, runnableOfficialId)
            }

            // 每秒重新排程
            if (mHandler == null) {
                mHandler = Handler()
            }
            mHandler?.apply {
                // Re-posts the runnable stored in the field rather than this, so the loop goes on
                // only while that field holds a runnable.
                postDelayed(mGetSingleGameRunnable!!, 1000)
            }
        }
    }
}
