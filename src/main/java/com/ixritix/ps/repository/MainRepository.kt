/*
 * MainRepository is a singleton that registers itself on the default EventBus when first used, so
 * results that DataHelper posts as events reach its @Subscribe handlers. Callers pass a listener
 * to getCons, getLatestVersion or getAlliances; the listener is stored in a field, the request is
 * posted to a Handler, and the matching handler later saves data through AppPreferencesHelper and
 * forwards it to the stored listener. Cons are cached as JSON in preferences and reused until an
 * interval passes since the last api call. getIsShowRating separately decides from stored
 * timestamps whether the rating dialog should appear.
 */
package com.ixritix.ps.repository

import android.os.Handler
import android.util.Log

import com.google.gson.Gson
import com.ixritix.ps.Gson.GsonAllianceList
import com.ixritix.ps.Gson.GsonGetCons
import com.ixritix.ps.Gson.GsonLastVersion
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.dataClass.AppVersionDataClass
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.DataHelper
import com.ixritix.ps.listener.OnGetAllianceListener
import com.ixritix.ps.listener.OnGetConsListener
import com.ixritix.ps.listener.OnGetLatestVersionListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object MainRepository {

    /**
     * Each request method overwrites its listener field, so when calls overlap only the most
     * recent caller gets the result.
     */
    var mOnGetConsListener: OnGetConsListener? = null
    var onGetAllianceListener: OnGetAllianceListener? = null
    var onGetLatestVersionListener: OnGetLatestVersionListener? = null
    var keyGsonGetCons = "keyGsonGetCons"
    var keyLastFetchConsTime = "keyLastFetchConsTime"

    /**
     * 500 * 100 = 50,000 ms, so the api is called at most about once every 50 seconds while the
     * cache has data.
     */
    val timeToCheckGetCons = 500 * 100L

    init {
        // Registration happens in init, so the subscriber methods below only receive events after
        // the object has first been accessed.
        EventBus.getDefault().register(this)
    }

    fun getCons(onGetConsListener: OnGetConsListener) {
        this.mOnGetConsListener = onGetConsListener
        val gson = AppPreferencesHelper.getConsGson(keyGsonGetCons)
        val lastGetTime = AppPreferencesHelper.getLastConsFetchTime(keyLastFetchConsTime)

        Log.d("neov" , "mainRepository, getCons(), gson:" + gson)
        Log.d("neov" , "mainRepository, getCons(), lastGetTime:" + lastGetTime)

        // For example, with the last fetch at 1,000,000 and now at 1,030,000, the gap is 30,000 <
        // 50,000, so the cache is used unless it is null or empty.
        var isGetFromApi: Boolean = isTimeToReGetCons(lastGetTime)

        Log.d("neov" , "mainRepository, getCons(), isTimeToReGetCons(lastGetTime):" + isGetFromApi)

        Log.d("neov" , "mainRepository, getCons(), isGetFromApi:" + isGetFromApi)

        // an empty cache is fetched from the api even before the interval has passed
        if (!isGetFromApi) {
            if (gson == null) {
                Log.d("neov" , "mainRepository, getCons(), gson == null, isGetFromApi = true")
                isGetFromApi = true
            } else if (gson.list != null && gson.list.isEmpty()) {
                Log.d("neov" , "mainRepository, getCons(), gson.contentList != null && gson.contentList.isEmpty(), isGetFromApi = true")
                isGetFromApi = true
            }

        }

        if (isGetFromApi) {
            Log.d("neov" , "mainRepository, getCons(), call api")
            // The fetch time is saved before the request is made, so a request that fails still
            // counts toward the interval.
            AppPreferencesHelper.setLastConsFetchTime(
                keyLastFetchConsTime,
                System.currentTimeMillis()
            )

            // Handler() with no Looper argument binds to the calling thread's Looper and throws if
            // that thread has none.
            Handler().post {
                DataHelper.getInstance().getCons()
            }
        } else {
            Log.d("neov" , "mainRepository, getCons(), get from cache")
            // The listener is called here only when the cached list is non-null and non-empty;
            // otherwise nothing is delivered.
            gson?.let {

                if (it.list != null && !it.list.isEmpty()) {
                    Log.d("neov" , "mainRepository, getCons(), get from cache,")
                    mOnGetConsListener?.onGetCons(it)
                } else {
                    Log.d("neov" , "mainRepository, getCons(), get from cache, it.list.isEmpty()")
                }
            }
        }
    }

    fun isTimeToReGetCons(lastUpdateTime: Long): Boolean {
        Log.d("neov" , "mainRepository, isTimeToReGetCons(), Math.abs(lastUpdateTime - System.currentTimeMillis()):" +
                Math.abs(lastUpdateTime - System.currentTimeMillis()))
        // abs makes a clock moved backwards also count as elapsed time.
        return (Math.abs(lastUpdateTime - System.currentTimeMillis()) >= timeToCheckGetCons)
    }





    fun getIsShowRating(): Boolean {

        // 0 means no start time has been stored yet.
        val getTimeForRatingDialogFirstShowed = AppPreferencesHelper.getTimeForRatingDialogFirstShowed()
        val nowMillisecond = System.currentTimeMillis()

        // 初次計時
        if (getTimeForRatingDialogFirstShowed == 0L) {
            AppPreferencesHelper.saveFirstTimeRatingDialogShowed(nowMillisecond)
            return false
        }

        // 第一次檢查 2天後開啟
        if (nowMillisecond - getTimeForRatingDialogFirstShowed >= 172800000L) {


            // 被選了 end process, 可以再叫出來, 週期7天
            // 被選 remind me later. 天真的按了, 5分鐘後跳出來, 也有可能接著再點 後面就時間很長了

            // 原本程式會 show 此變數
            if (AppPreferencesHelper.isShowRatingDialog()) {

                // 為0表示沒有被系結了
                val getTimeForLastNeutralButtonClickTimeInRatingDialog = AppPreferencesHelper.getTimeForLastNeutralButtonClickTimeInRatingDialog()
                val timeForCheckingNextTimeShowRatingDialog =
                    AppPreferencesHelper.getTimeForCheckingNextTimeShowRatingDialog()

                if (getTimeForLastNeutralButtonClickTimeInRatingDialog == 0L) {

                    // 300000 ms is 5 minutes; for example, a stored check time of 1,000,000 and
                    // now at 1,200,000 gives 200,000, so false is returned.
                    if (nowMillisecond - timeForCheckingNextTimeShowRatingDialog >= 300000L) {
                        return true
                    }

                } else {

                    // 604800000 ms is 7 days since the neutral button was last pressed.
                    if (nowMillisecond - getTimeForLastNeutralButtonClickTimeInRatingDialog >= 604800000L) {
                        return true
                    }


                }
            }

        }

        return false

    }












    fun getLatestVersion(onGetLatestVersionListener: OnGetLatestVersionListener) {
        this.onGetLatestVersionListener = onGetLatestVersionListener
        Handler().post {
            DataHelper.getInstance().getLatestVersion()
        }
    }

    fun getAlliances(onGetAllianceListener: OnGetAllianceListener? = null) {
        this.onGetAllianceListener = onGetAllianceListener
        // The alliance request is delayed by 500 ms rather than posted right away.
        Handler().postDelayed({
            DataHelper.getInstance().getLatestAlliance2()
        }, 500)
    }

    @Subscribe
    fun onGetCons(gson: GsonGetCons) {

        // The JSON is stored before the listener is called, so a later getCons can serve it from
        // the cache.
        AppPreferencesHelper.storeConsJson(keyGsonGetCons , Gson().toJson(gson))
        mOnGetConsListener?.onGetCons(gson)
    }




    /**
     * Assigned only in onGetVersion; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appVersionDataClass: AppVersionDataClass
    @Subscribe
    fun onGetVersion(gson: GsonLastVersion) {
        // A missing version or forceUpdateVersion ends the handler without calling the listener.
        gson.version?:return
        gson.forceUpdateVersion?:return
        // The !! throws if no app version has been stored.
        val curVersion = AppPreferencesHelper.getAppVersion()!!
        val lastVersionUpdateTime = AppPreferencesHelper.getLastVersionUpdateTime()
        appVersionDataClass = AppVersionDataClass(
            gson ,
            curVersion,
            lastShowSoftUpdateDialogTime = lastVersionUpdateTime
        )
        onGetLatestVersionListener?.onGetLatestVersion(appVersionDataClass)
    }

    @Subscribe
    fun onGetAlliances(gson: GsonAllianceList) {

        // Without a carryon list nothing is saved and the listener is not called.
        gson.carryon?:return

        AppPreferencesHelper.saveLastAllianceUpdateTime()
        // fetch data success, show alliance

        val allianceShortList = gson.allianceShortList
        val newAlliance = ArrayList<String>()
        val allianceList = AllianceList()
        // 有的沒有來 api 用 local
        for (it in AllianceEnum.values()) {
            val id = it.aid
            var name = it.shortName
            if (allianceShortList.getAllianceNameFromApi(id).isNotEmpty()) {
                name = allianceShortList.getAllianceNameFromApi(id)
            }
            val isOn = gson.carryon.contains(id)
            val data = "$id,$name,${if (isOn) "on" else "off"}"
            newAlliance.add(data)

            // false, 就是沒有這個 id
            var alliance = Alliance(id, name)
            alliance.isCarryon = gson.carryon.contains(id)
            allianceList.addAlliance(alliance)

        }
        saveLastAlliance(newAlliance)
        // 這裡, 會從 alliance list 拿


        onGetAllianceListener?.onGetAlliance(allianceList)
    }

    private fun saveLastAlliance(newAlliance: ArrayList<String>) {

        // Entries are joined with a trailing ";", so ["1,A,on","2,B,off"] becomes
        // "1,A,on;2,B,off;".
        val data = StringBuffer()
        newAlliance.forEach {
            data.append(it)
            data.append(";")
        }
        AppPreferencesHelper.saveMyLastAllianceListString(data.toString())


    }

}
