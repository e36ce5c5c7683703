/*
 * Shows an optional update prompt with an update button that opens the app's store page and a
 * cancel button. Both buttons share one listener. The dialog's standard button handling stays in
 * place here, so it closes after either button, and it can also be closed with back or an outside
 * tap.
 */
package com.ixritix.ps.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.ixritix.ps.R

class SoftUpdateAlertDialog(context: Context) :
    AlertDialog(context) {

    val onClickListener = DialogInterface.OnClickListener {
            dialog, whichButton ->
        when (whichButton) {
            AlertDialog.BUTTON_POSITIVE -> goUpdate()
            AlertDialog.BUTTON_NEGATIVE -> {
                // cancel(), unlike dismiss(), also fires any cancel listener attached to this
                // dialog.
                dialog!!.cancel()
            }
        }
    }

    init {
        this.setMessage(context.getString(R.string.version_update_title))
        this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.update), onClickListener)
        this.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), onClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.drawable.bg_material_design_alert)
    }

    fun goUpdate() {
        try {
            val uri = Uri
                .parse(context.getString(R.string.app_google_play_store_url))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets startActivity work from a non-Activity context; with no matching app
            // the exception is only logged.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
