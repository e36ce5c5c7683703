package com.ixritix.ps.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.ixritix.ps.R
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.CommonHelper

/**
 * Rating prompt shown by MainActivity when MainRepository.getIsShowRating allows it. Each answer
 * writes the preferences getIsShowRating reads: rate now opens the store page and stops the
 * prompt, never stops it, and later defers it.
 */
class RatingAlertDialog(context: Context, themeResId: Int) :
    AlertDialog(context, themeResId) {

    val onClickListener = DialogInterface.OnClickListener {
            _, whichButton ->
        when (whichButton) {
            AlertDialog.BUTTON_POSITIVE -> {
                AppPreferencesHelper.saveIsShowRatingDialog(false)
                goRate()
            }
            AlertDialog.BUTTON_NEUTRAL -> remindLater()
            AlertDialog.BUTTON_NEGATIVE -> AppPreferencesHelper.saveIsShowRatingDialog(false)
        }
    }

    init {
        this.setMessage(context.getString(R.string.rating_dialog_msg))
        this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.rating_dialog_rate_now), onClickListener)
        this.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.rating_dialog_later), onClickListener)
        this.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.rating_dialog_never), onClickListener)
        // Back or an outside tap counts as later, so the prompt does not come back on every start.
        this.setOnCancelListener { remindLater() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.drawable.bg_material_design_alert)
    }

    /**
     * The first later asks again after 5 minutes (laterTime). Every later after that stamps the
     * neutral click time (lastTime), so the next prompt comes 7 days on.
     */
    fun remindLater() {
        val now = System.currentTimeMillis()
        if (AppPreferencesHelper.getTimeForCheckingNextTimeShowRatingDialog() == 0L) {
            AppPreferencesHelper.saveTimeForCheckingNextTimeShowRatingDialog(now)
        } else {
            AppPreferencesHelper.saveClickTimeForNeutralButtonInRatingDialog(now)
        }
    }

    fun goRate() {
        CommonHelper.goToUrl(context, context.getString(R.string.app_google_play_store_url))
    }
}
