/*
 * Initializes Firebase on construction and resolves an installation token, preferring a stored
 * value and otherwise requesting one from Firebase and saving it. getRemoteConfig fetches remote
 * config, copies every key into a string map and passes it to the current listener.
 * getRemoteConfigForLog uses that path to send an action log that includes the token. Both the
 * token and the map are filled asynchronously, so readers must wait for the callbacks.
 */
package com.ixritix.ps.repository

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixritix.ps.dataClass.FirebaseAbTestingDataClass
import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.listener.OnGetRemoteConfigsListener
import com.ixritix.ps.other.ActionLog

// 一些跟 firebase 有關的功能
class FirebaseRepository(val mContext: Context) {

    private val keyFirebaseToken = "firebaseToken"
    private val cacheExpiration: Long = 5*60

    /**
     * Assigned only after a successful fetch, so calling getMapOfAllRemoteConfigs before then
     * throws.
     */
    lateinit var mapOfRemoteConfigs: Map<String, String>

    /**
     * Keeps this placeholder until a stored or fetched token replaces it, so logs sent earlier
     * carry the placeholder.
     */
    var firebaseToken = "getFirebaseTokenError"

    init {

        /*
            初始化firebase
         */

        FirebaseApp.initializeApp(mContext)

        /*
            获取firebaseToken并且与SharedPreferences保持一致
            SharedPreferences取不到token
            则请求firebase获取token
         */

        setFirebaseToken()

    }

    fun getRemoteConfigForLog() {
        getRemoteConfig(object : OnGetRemoteConfigsListener {
            override fun onGetRemoteConfigs(remoteConfigDataClass: FirebaseRemoteConfigDataClass) {
                // firebaseToken is read when the callback runs, not when the request started.
                val fatdc = FirebaseAbTestingDataClass(remoteConfigDataClass,firebaseToken)
                ActionLog.send("remoteConfig",fatdc.abTestingHotArticlesData.toActionLogRemark())
            }
        })
    }

    /**
     * Holds only the latest listener, so if getRemoteConfig is called twice before the first fetch
     * completes, both completions notify the second listener.
     */
    var onGetRemoteConfigsListener: OnGetRemoteConfigsListener? =null

    //远程配置说明:远程配置有缓存机制
    // 从服务器请求参数时,会先检测缓存有没有过期,如果缓存过期。会重新向服务器请求数据 如果缓存没有过期,不会请求服务器,使用缓存内容
    //cacheExpiration = 300 缓存 5 分钟后会失效

    fun getRemoteConfig(onGetRemoteConfigsListener: OnGetRemoteConfigsListener) {

        this.onGetRemoteConfigsListener = onGetRemoteConfigsListener

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener {
                    // On a failed fetch, nothing is stored and no listener is called.
                    if (it.isSuccessful) {

                        FirebaseRemoteConfig.getInstance().activate()

                        val mapKeyValue = mutableMapOf<String, String>()
                        // An empty prefix matches every key.
                        val keys = FirebaseRemoteConfig.getInstance().getKeysByPrefix("")
                        keys.forEach {
                            val value = FirebaseRemoteConfig.getInstance().getString(it)
                            mapKeyValue[it] = value
                        }

                        mapOfRemoteConfigs = mapKeyValue

                        this.onGetRemoteConfigsListener?.let { listener ->
                            listener.onGetRemoteConfigs(FirebaseRemoteConfigDataClass(mapOfRemoteConfigs))
                        }

                    }
                }
    }

    fun getMapOfAllRemoteConfigs(): Map<String, String> {
        return mapOfRemoteConfigs
    }

    //初始化token,如果SharedPreferences有则取出SharedPreferences的,没有则向firebase请求
    fun setFirebaseToken(){
        // If the helper returns null, let is skipped and the placeholder stays; only an empty
        // string triggers a request.
        AppPreferencesHelper.getFirebaseToken(keyFirebaseToken)?.let {

            if(it.isNotEmpty()){
                firebaseToken = it
            }else{
                // false reuses a cached token instead of forcing a refresh; the result arrives
                // later, so init can return with the placeholder still set.
                FirebaseInstallations.getInstance().getToken(false)
                        .addOnCompleteListener { tokenTask ->
                            if(tokenTask.isSuccessful){

                                firebaseToken = tokenTask.result!!.token

                                AppPreferencesHelper.setFirebaseToken(keyFirebaseToken,firebaseToken)
                            }
                        }
            }
        }
    }

}
