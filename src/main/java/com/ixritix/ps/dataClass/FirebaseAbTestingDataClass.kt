/*
 * Reads the hot-articles A/B test values out of a remote config map, keeps a built-in default
 * wherever a key is missing or empty, and bundles the values with the device's Firebase token.
 * Construction runs the init block, which first copies the config values and then builds
 * abTestingHotArticlesData, so that lateinit field is set before storeInRealTimeDatabase can be
 * called. That method writes the bundle to the realtime database under the device model.
 */
package com.ixritix.ps.dataClass

import android.os.Build
import com.google.firebase.database.FirebaseDatabase

//儲存在realtime database
data class FirebaseAbTestingDataClass (
    val firebaseRemoteConfigDataClass: FirebaseRemoteConfigDataClass,
    val firebaseToken: String
) {
    companion object {
        const val rcKeyAbTesting = "livescore_abtesting"

        //熱門文章Abtesting Keys
        const val rcKeyHotArticlesVersion = "hotArticles_version"
        const val rcKeyHotArticlesRefreshRate = "hotArticles_refreshRate"
        const val rcKeyHotArticlesReferralPath = "hotArticles_referralPath"
    }

    val TAG = "FirebaseAbTestingLiveData"

    val allRemoteConfigsMap: Map<String, String> = firebaseRemoteConfigDataClass.remoteConfigs

    //遠端參數key相關
    var rcValueAbtesting = ""
    /**
     * These defaults stay in effect when the map has no such key or holds an empty string; a map
     * with only hotArticles_version = "" still yields "disable".
     */
    var rcValueHotArticlesVersion = "disable"
    var rcValueHotArticlesRefreshRate = "90"
    var rcValueHotArticlesReferralPath = "web"

    //熱門文章賽事AB test data
    lateinit var abTestingHotArticlesData: AbTestingHotArticlesDataClass

    //從遠端參數取出需要的值進行test
    private fun saveHotArticlesAbtestingRemoteConfigValue () {
        // Each key is handled alone, so a partly filled map overrides only the keys it has.
        allRemoteConfigsMap[rcKeyAbTesting]?.let {
            if (it.isNotEmpty()) { rcValueAbtesting = it }
        }

        allRemoteConfigsMap[rcKeyHotArticlesVersion]?.let {
            if (it.isNotEmpty()) { rcValueHotArticlesVersion = it }
        }

        allRemoteConfigsMap[rcKeyHotArticlesRefreshRate]?.let {
            if (it.isNotEmpty()) { rcValueHotArticlesRefreshRate = it }
        }

        allRemoteConfigsMap[rcKeyHotArticlesReferralPath]?.let {
            if (it.isNotEmpty()) { rcValueHotArticlesReferralPath = it }
        }
    }

    /**
     * Values are passed by position, so their order must follow the parameter order of
     * AbTestingHotArticlesDataClass.
     */
    private fun setAbTestingHotArticleData () {
        abTestingHotArticlesData = AbTestingHotArticlesDataClass(
            rcValueAbtesting,
            rcValueHotArticlesVersion,
            rcValueHotArticlesRefreshRate,
            rcValueHotArticlesReferralPath,
            firebaseToken
        )
    }

    fun storeInRealTimeDatabase () {
        //update realtime database
        val database = FirebaseDatabase.getInstance().reference
        // Grouped by device model, each write under a new key of its own, so devices of the same
        // model keep their data side by side.
        database.child("ls_android_token").child(Build.MODEL).push().setValue(abTestingHotArticlesData)
    }

    /**
     * This block sits after every property; Kotlin runs initializers top to bottom, so moving it
     * above the map or the defaults would read them before they are set.
     */
    init {
        saveHotArticlesAbtestingRemoteConfigValue()

        setAbTestingHotArticleData()
    }
}
