/*
 * Drives background checks through MainRepository: a one-off app version check, a rating-prompt
 * query, an alliance load signalled by a completion flag, and a one-minute polling loop for cons
 * data. Each async call reuses a listener, created on first use, that posts results to LiveData.
 * The polling loop uses the same start, self-reschedule and stop pattern on a Handler.
 */
package com.ixritix.ps.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixritix.ps.Gson.GsonGetCons
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.dataClass.AppVersionDataClass
import com.ixritix.ps.listener.OnGetAllianceListener
import com.ixritix.ps.listener.OnGetConsListener
import com.ixritix.ps.listener.OnGetLatestVersionListener
import com.ixritix.ps.repository.MainRepository

class MainViewModel: ViewModel() {
    val appVersionLiveData = MutableLiveData<AppVersionDataClass>()
    val isGetAllianceDoneLiveData = MutableLiveData<Boolean>()
    var mOnGetLatestVersionListener: OnGetLatestVersionListener? = null
    var mOnGetAllianceListener: OnGetAllianceListener? = null

    //Get APP Version--------------------------------------------------------------------------------
    fun checkAppVersion() {
        // The listener is created once and reused, so repeated checks all post into the same
        // appVersionLiveData.
        if (mOnGetLatestVersionListener==null) {
            mOnGetLatestVersionListener = object: OnGetLatestVersionListener {
                override fun onGetLatestVersion(appVersionDataClass: AppVersionDataClass) {
                    appVersionLiveData.postValue(appVersionDataClass)
                }
            }
        }
        MainRepository.getLatestVersion(mOnGetLatestVersionListener!!)
    }

    //check if show Rating---------------------------------------------------------------------------
    fun checkIsShowRating(): Boolean {
        return MainRepository.getIsShowRating()
    }

    //GetAlliances-----------------------------------------------------------------------------------
    fun checkAlliances() {
        if (mOnGetAllianceListener==null) {
            mOnGetAllianceListener = object: OnGetAllianceListener {
                override fun onGetAlliance(allianceList: AllianceList) {
                    // Only completion is signalled; the AllianceList itself is not passed on to
                    // observers.
                    isGetAllianceDoneLiveData.postValue(true)
                }
            }
        }
        MainRepository.getAlliances(mOnGetAllianceListener)
    }

    //Get Countdownlatest----------------------------------------------------------------------------
    var consLiveData = MutableLiveData<GsonGetCons>()
    var mHandler: Handler? = null
    var mConsRunnable: Runnable? = null
    fun getCons() {
        stopConsRunnable()
        // Stopping first keeps a single loop. Handler() then binds to the calling thread's Looper.
        if (mHandler==null) mHandler = Handler()
        if (mOnGetConsListener==null) {
            mOnGetConsListener = object : OnGetConsListener {
                override fun onGetCons(gsonGetHeader: GsonGetCons) {
                    consLiveData.postValue(gsonGetHeader)
                }
            }
        }
        if (mConsRunnable==null) {
            mConsRunnable = Runnable {
                MainRepository.getCons(mOnGetConsListener!!)
                // 1000*60 gives a 60000 ms delay, so cons data is requested once a minute until
                // stopConsRunnable runs.
                mHandler?.postDelayed(mConsRunnable as Runnable, 1000*60.toLong())
            }
        }
        mHandler?.post(mConsRunnable!!)
    }

    fun stopConsRunnable() {
        (mConsRunnable)?.let { mHandler?.removeCallbacks(it) }
        mHandler?.removeCallbacksAndMessages(mConsRunnable)
        mConsRunnable = null
        // Dropping the Handler and the runnable makes isConsRunnableRunning return false and makes
        // the next getCons build both anew.
        mHandler = null
    }
    fun isConsRunnableRunning(): Boolean {
        return mConsRunnable != null
    }

    var mOnGetConsListener: OnGetConsListener? = null
}
