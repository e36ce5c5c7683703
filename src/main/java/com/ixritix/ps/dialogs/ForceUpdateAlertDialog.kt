/*
 * Shows an update prompt whose one button opens the app's store page through goUpdate and that the
 * user cannot close. The listener is set twice: once in init so the button exists, then again in
 * onCreate directly on the created button, replacing the dialog's default click handling. Because
 * of this and setCancelable(false), the dialog stays on screen after the store opens.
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

class ForceUpdateAlertDialog(context: Context) :
    AlertDialog(context) {

    /**
     * Reacts only to BUTTON_POSITIVE; any other button index is ignored, since this dialog sets no
     * other buttons.
     */
    val onClickListener = DialogInterface.OnClickListener {
            _, whichButton ->
        when (whichButton) {
            AlertDialog.BUTTON_POSITIVE -> goUpdate()
        }
    }

    init {
        this.setMessage(context.getString(R.string.alert_dialog_force_update_msg))
        this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.update), onClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog no longer close it.
        setCancelable(false)
        // The button's own handler would also dismiss the dialog after the listener.
        getButton(BUTTON_POSITIVE).setOnClickListener { onClickListener.onClick(this, BUTTON_POSITIVE) }
        // Placed after super.onCreate so the window is set up before its background is replaced.
        window?.setBackgroundDrawableResource(R.drawable.bg_material_design_alert)
    }

    fun goUpdate() {
        try {
            val uri = Uri
                .parse(context.getString(R.string.app_google_play_store_url))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context passed in is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
