/*
 * Polls hot articles for one alliance on a repeating Handler loop and relays results to LiveData.
 * refreshGetHotArticlesLiveData first tears down any previous loop. It then builds a Handler, a
 * reusable listener and a self-rescheduling runnable. stopHotArticlesRunnable cancels the loop and
 * drops both the Handler and the runnable.
 */
package com.ixritix.ps.viewmodel

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass
import com.ixritix.ps.dataClass.HotArticleListDataClass
import com.ixritix.ps.listener.OnGetHotArticleListener
import com.ixritix.ps.repository.ForumRepository

class ForumViewModel: ViewModel() {
    var mHandler: Handler? = null
    var mHotArticlesRunnable: Runnable? = null
    var hotArticleLiveData = MutableLiveData<HotArticleListDataClass>()
    var hotArticleIsEmptyLiveData = MutableLiveData<Boolean>()

    //Get HotArticles--------------------------------------------------------------------------------
    fun refreshGetHotArticlesLiveData(allianceid: Int, abTestingHotArticlesDataClass: AbTestingHotArticlesDataClass) {
        Log.d("neov", "ForumViewModel, refreshGetHotArticlesLiveData")
        stopHotArticlesRunnable()
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        if (mHandler==null) mHandler = Handler()
        if (mOnGetHotArticleListener==null) {
            mOnGetHotArticleListener = object : OnGetHotArticleListener {
                override fun onGetHotArticles(hotArticleListDataClass: HotArticleListDataClass) {
                    Log.d("neov", "ForumViewModel, refreshGetHotArticlesLiveData, onGetHotArticles()")
                    hotArticleLiveData.postValue(hotArticleListDataClass)
                }

                override fun onGetHotArticleEmpty() {
                    Log.d("neov", "ForumViewModel, refreshGetHotArticlesLiveData, onGetHotArticleEmpty()")
                    hotArticleIsEmptyLiveData.postValue(true)
                }
            }
        }
        if (mHotArticlesRunnable==null) {
            mHotArticlesRunnable = Runnable {
                ForumRepository.getHotArticles(allianceid, mOnGetHotArticleListener!!, abTestingHotArticlesDataClass)
                // Reschedules itself every hotArticlesRefreshRate seconds; for example, a rate of
                // 30 gives a 30000 ms delay. It always uses the allianceid and AB-test data
                // captured when it was built.
                mHotArticlesRunnable?.let { mHandler?.postDelayed(it, abTestingHotArticlesDataClass.hotArticlesRefreshRate.toLong()*1000) }
            }
        }
        // The first fetch runs as soon as the Handler processes this post, without waiting a full
        // interval.
        mHandler?.post(mHotArticlesRunnable!!)
    }

    fun stopHotArticlesRunnable() {
        (mHotArticlesRunnable)?.let { mHandler?.removeCallbacks(it) }
        mHandler?.removeCallbacksAndMessages(mHotArticlesRunnable)
        // A null runnable is what isHotArticlesRunnableRunning reports as stopped, and it forces
        // the next refresh to build one with fresh arguments.
        mHotArticlesRunnable = null
        mHandler = null
    }
    fun isHotArticlesRunnableRunning(): Boolean {
        return mHotArticlesRunnable != null
    }

    var mOnGetHotArticleListener: OnGetHotArticleListener? = null
}
