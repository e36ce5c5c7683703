/*
 * Supplies the Firebase installation token and Remote Config values to observers. The token is
 * resolved once at construction from app preferences. If the stored token is empty, it falls back
 * to an asynchronous Firebase Installations request and writes the result back to preferences.
 * getRemoteConfig fetches and activates remote values and copies every key into a map. It then
 * posts three LiveData objects built from that map and the current token, and also keeps the
 * AB-test hot-article settings in a plain field for direct reads.
 */
package com.ixritix.ps.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass
import com.ixritix.ps.dataClass.FirebaseAbTestingDataClass
import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.other.ActionLog
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseViewModel: ViewModel() {
    //Get firebase Token-----------------------------------------------------------------------------
    var firebaseToken = "getFirebaseTokenError"

    private val keyFirebaseToken = "firebaseToken"
    /**
     * Only an empty stored token triggers a network request. A null result leaves firebaseToken at
     * its placeholder, and a non-empty one is used as is.
     */
    fun setFirebaseToken() {
        Log.d("neov", "FirebaseViewModel, setFirebaseToken()")
        val token = AppPreferencesHelper.getFirebaseToken(keyFirebaseToken)
        Log.d("neov", "FirebaseViewModel, setFirebaseToken(), token:$token")
        if (token != null) {
            if (token.isNotEmpty()) {
                Log.d("neov", "FirebaseViewModel, setFirebaseToken(), token.isNotEmpty()")
                firebaseToken = token
            } else {
                Log.d("neov", "FirebaseViewModel, setFirebaseToken(), token empty()")
                // Passing false asks for the cached installation token rather than forcing a
                // refresh. The callback runs later, so firebaseToken keeps its placeholder until
                // it completes.
                FirebaseInstallations.getInstance().getToken(false)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.d("neov", "FirebaseViewModel, setFirebaseToken(), FirebaseInstallations.getInstance().getToken(false), it.isSuccessful")
                            val tokenBack = task.result.token
                            firebaseToken = tokenBack
                            // Persisting the token lets the next construction take the non-empty
                            // branch and skip the request.
                            AppPreferencesHelper.setFirebaseToken(keyFirebaseToken, firebaseToken)
                        } else {
                            Log.d("neov", "FirebaseViewModel, setFirebaseToken(), FirebaseInstallations.getInstance().getToken(false), !!! it.isSuccessful")
                        }
                    }
            }
        }
    }

    //RemoteConfig-----------------------------------------------------------------------------------
    private val cacheExpiration = 60L*5 // 5 minute.
    fun getFirebaseAbTesting(){
        getRemoteConfig()
    }

    /**
     * Assigned only inside a successful fetch callback, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapOfRemoteConfigs: Map<String, String>
    var firebaseAbTestingLiveData = MutableLiveData<FirebaseAbTestingDataClass>()
    var abTestingHotArticlesDataClassLiveData = MutableLiveData<AbTestingHotArticlesDataClass>()
    var abTestingHotArticlesDataClass: AbTestingHotArticlesDataClass? = null
    var firebaseRemoteConfigLiveData = MutableLiveData<FirebaseRemoteConfigDataClass>()

    // Runs after all properties above are initialized
    init {
        // Token lookup starts at construction so later Remote Config results can pair with it.
        // When the asynchronous branch is taken, it may not have finished yet.
        setFirebaseToken()
    }

    fun getRemoteConfig (mFrom: FragmentEnum? = null) {
        Log.d("neov", "FirebaseViewModel, getRemoteConfig()")
        // The cache interval is 300 seconds, so calls within five minutes of a previous fetch may
        // get the already fetched values.
        FirebaseRemoteConfig.getInstance().fetch(cacheExpiration)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("neov", "FirebaseViewModel, getRemoteConfig(), it.isSuccessful")
                    FirebaseRemoteConfig.getInstance().activate()
                    val map: MutableMap<String, String> = LinkedHashMap()
                    FirebaseRemoteConfig.getInstance()
                        .getKeysByPrefix("").forEach { s ->
                            val remoteConfigValue =
                                FirebaseRemoteConfig.getInstance().getString(s)
                            map[s] = remoteConfigValue
                        }
                    mapOfRemoteConfigs = map
                    val firebaseRemoteConfigDataClass = FirebaseRemoteConfigDataClass(mapOfRemoteConfigs)
                    firebaseRemoteConfigLiveData.postValue(firebaseRemoteConfigDataClass)
                    // Pairs the config with whatever token is held at this moment, which may still
                    // be the placeholder.
                    val firebaseAbTestingDataClass = FirebaseAbTestingDataClass(firebaseRemoteConfigDataClass, firebaseToken)
                    firebaseAbTestingLiveData.postValue(firebaseAbTestingDataClass)
                    abTestingHotArticlesDataClass = firebaseAbTestingDataClass.abTestingHotArticlesData
                    abTestingHotArticlesDataClassLiveData.postValue(abTestingHotArticlesDataClass)
                    // The remote-config action log is sent only when the caller passed
                    // FragmentEnum.MainActivity. The default null skips it.
                    if (mFrom!=null && mFrom== FragmentEnum.MainActivity) ActionLog.send("remoteConfig", firebaseAbTestingDataClass.abTestingHotArticlesData.toActionLogRemark())
                } else {
                    Log.d("neov", "FirebaseViewModel, getRemoteConfig(), !!! it.isSuccessful")
                }
            }
    }
}
