/*
 * Defers logging by 1.5 seconds on a Handler bound to the calling thread's Looper, so callers need
 * a Looper thread; send reaches only DataHelper, while sendWithFirebase also reaches
 * FirebaseClient.
 */
package com.ixritix.ps.other

import android.os.Handler
import android.util.Log
import com.ixritix.ps.FirebaseClient
import com.ixritix.ps.helper.DataHelper

object ActionLog{
    fun send(action:String, remark:String){
        Handler().postDelayed({
            try {
                DataHelper.getInstance().postLog(action,remark)
            } catch (e : Exception) {
                Log.d("neov","error")
            }
        }, 1500)
    }
    fun sendWithFirebase(action:String, remark:String){
        Handler().postDelayed({
            try {
                DataHelper.getInstance().postLog(action,remark)
                // Runs only if postLog returned normally, so a throw from it also skips the
                // Firebase event.
                FirebaseClient.getInstance().logEvent(action,remark)
            } catch (e : Exception) {
                Log.d("neov","error")
            }
        }, 1500)
    }
}
