package com.ixritix.ps

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/**
 * The Application. Its instance is what AppPreferencesHelper, DataHelper, FirebaseClient and the
 * other helpers take their context from.
 */
class MainApp : Application() {

    companion object {
        /**
         * Set in attachBaseContext, so it is already there when content providers start, which is
         * before onCreate. Null only before the app is created.
         */
        var instance: MainApp? = null
            private set
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    /**
     * True when the active network is connected. No active network counts as no network.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
