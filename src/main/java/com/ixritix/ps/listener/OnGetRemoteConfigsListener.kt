/*
 * Callback interface that hands a FirebaseRemoteConfigDataClass result to its implementer.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass

interface OnGetRemoteConfigsListener {
    fun onGetRemoteConfigs(remoteConfigDataClass: FirebaseRemoteConfigDataClass)
}
