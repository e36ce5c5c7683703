package com.ixritix.ps.other

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixritix.ps.MainApp

/**
 * Colours and drawables from the app's resources, through MainApp's instance, so it must be set
 * before they are called.
 */
object ResourceUtils {

    fun getColor(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(MainApp.instance!!, colorResId)
    }

    fun getDrawable(@DrawableRes drawableResId: Int): Drawable? {
        return ContextCompat.getDrawable(MainApp.instance!!, drawableResId)
    }
}
