/*
 * A singleton that supplies the hot-article list for an alliance, either from a cache in
 * AppPreferencesHelper or by asking DataHelper to fetch it. getHotArticles keeps the caller's
 * listener and alliance id. Fetched data comes back as a HotArticlesEvent on EventBus, where it is
 * cached and, for the latest requested alliance only, mapped to data classes and passed to the
 * listener. Only one listener is held, so each getHotArticles call replaces the previous one.
 */
package com.ixritix.ps.repository

import android.os.Handler
import android.util.Log
import com.google.gson.Gson
import com.ixritix.ps.Gson.GsonHotArticles
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass
import com.ixritix.ps.dataClass.HotArticleDataClass
import com.ixritix.ps.dataClass.HotArticleListDataClass
import com.ixritix.ps.eventBusEvents.HotArticlesEvent
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.DataHelper
import com.ixritix.ps.listener.OnGetHotArticleListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object ForumRepository {

    /**
     * Set only by gsonToHotArticleListDataClass. Reading it before any list has been mapped throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotArticleList: HotArticleListDataClass
    var keyLastFetchTime = "keyLastFetchHotArticlesTime"
    var keyGsonHotArticles = "keyGsonHotArticles"
    var onGetHotArticleListener: OnGetHotArticleListener? = null
    /**
     * Five minutes in milliseconds (1000 * 60 * 5 = 300000).
     */
    val timeToCheckGetHotArticles = (1000 * 60 * 5).toLong()
    var lastHotArticlesFetchAllianceid = 0

    /**
     * Registers the object with EventBus the first time it is accessed, so fetch results can reach
     * onEventMainThread.
     */
    init {
        EventBus.getDefault().register(this)
    }

    fun getHotArticles(allianceid: Int,
                       onGetHotArticleListener: OnGetHotArticleListener,
                       abTestingHotArticlesDataClass: AbTestingHotArticlesDataClass) {

        this.lastHotArticlesFetchAllianceid = allianceid
        this.onGetHotArticleListener = onGetHotArticleListener

        val gson = AppPreferencesHelper.getHotArticlesGson(
                keyGsonHotArticles, allianceid)
        val lastGetTime = AppPreferencesHelper.getLastHotArticlesFetchTime(
                keyLastFetchTime, allianceid)

        Log.d("neov", "ForumRepository, getHotArticles(), gson:" + gson)
        Log.d("neov", "ForumRepository, getHotArticles(), lastGetTime:" + lastGetTime)

        var isGetFromApi = isTimeToReGetHotArticles(lastGetTime)
        Log.d("neov", "ForumRepository, getHotArticles(), isTimeToReGetHotArticles(lastGetTime):" +
                isGetFromApi
        )
        Log.d("neov", "ForumRepository, getHotArticles(), isGetFromApi:" + isGetFromApi)

        // A cache that is missing or has an empty list forces a fetch even inside the five-minute
        // window. If the cached object has a null list, neither check sets the flag, so the cache
        // branch runs and reports nothing.
        if (!isGetFromApi) {
            if (gson == null) {
                Log.d("neov", "ForumRepository, getHotArticles(), gson == null, isGetFromApi = true")
                isGetFromApi = true
            } else if (gson.list != null && gson.list.isEmpty()) {
                Log.d("neov",
                        "ForumRepository, getHotArticles(), gson.list != null && gson.list.isEmpty(), isGetFromApi = true")
                isGetFromApi = true
            }
        }

        if (isGetFromApi) {
            Log.d("neov", "ForumRepository, getHotArticles(), call api")
            // The fetch time is stored before the request is posted. A second call within five
            // minutes therefore reads the cache, even if this reply has not arrived yet.
            AppPreferencesHelper.setLastHotArticlesFetchTime(keyLastFetchTime,
                    allianceid, System.currentTimeMillis())
            // Handler().post defers the DataHelper call to a later turn of the calling thread's
            // looper. The A/B flags pick the recommendation endpoint for the 3- and 5-post
            // versions, and the plain endpoint otherwise.
            Handler().post({
                if (abTestingHotArticlesDataClass.isVersionMultiplePostsRecom3 ||
                        abTestingHotArticlesDataClass.isVersionMultiplePostsRecom5) {
                    DataHelper.getInstance().getHotArticlesRecommand(allianceid)
                } else {
                    DataHelper.getInstance().getHotArticles(allianceid)
                }
            })

        } else {
            Log.d("neov", "ForumRepository, getHotArticles(), get from cache")
            if (gson != null) {
                if (gson.list != null && !gson.list.isEmpty()) {
                    Log.d("neov", "ForumRepository, getHotArticles(), get from cache, call gsonToHotArticleListDataClass()")
                    gsonToHotArticleListDataClass(gson)
                } else {
                    Log.d("neov", "ForumRepository, getHotArticles(), get from cache, it.list.isEmpty()")
                }
            }
        }
    }

    /**
     * Compares the absolute gap between now and the last fetch. For example, a last fetch at
     * 1000000 with now at 1200000 gives 200000, which is below 300000, so the cache is used. A
     * stored time that is ahead of now also counts by distance.
     */
    fun isTimeToReGetHotArticles(lastUpdateTime: Long): Boolean {
        Log.d("neov",
                "ForumRepository, isTimeToReGetHotArticles(), Math.abs(lastUpdateTime - System.currentTimeMillis()):" +
                        Math.abs(lastUpdateTime - System.currentTimeMillis()))
        return Math.abs(lastUpdateTime - System.currentTimeMillis()) >= timeToCheckGetHotArticles
    }

    @Subscribe
    fun onEventMainThread(event: HotArticlesEvent) {
        val gson = event.gson

        // cache the fetched hot articles per alliance
        AppPreferencesHelper.storeHotArticlesJson(keyGsonHotArticles, event.allianceid, Gson().toJson(gson))
        // Replies for an alliance other than the last one requested are cached but not passed to
        // the listener.
        if (event.allianceid != lastHotArticlesFetchAllianceid) return
        // An empty list still reaches onGetHotArticles as an empty HotArticleListDataClass before
        // the empty callback fires. A null list skips the mapping, so only the empty callback
        // runs.
        gsonToHotArticleListDataClass(gson)
        // a reply without articles is also told through its own callback
        if (gson.list.isNullOrEmpty()) onGetHotArticleListener?.onGetHotArticleEmpty()
    }

    /**
     * Copies each item's fields into a fresh list, replaces hotArticleList, and then notifies the
     * listener.
     */
    private fun gsonToHotArticleListDataClass(gson: GsonHotArticles) {
        if (gson.list != null) {

            val articles = mutableListOf<HotArticleDataClass>()
            articles.clear()
            for (item in gson.list) {
                articles.add(HotArticleDataClass(
                        item.postType,
                        item.postUserAvatar,
                        item.postUserName,
                        item.pushcount,
                        item.replyCount,
                        item.subject,
                        item.subjectid,
                        item.viewtimes
                ))
            }

            hotArticleList = HotArticleListDataClass(articles)
            if (onGetHotArticleListener != null) {
                onGetHotArticleListener?.onGetHotArticles(hotArticleList)
            }
        }
    }
}
