package com.ixritix.ps.other

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixritix.ps.MainApp

/**
 * Colours and drawables from the app's resources. The one-argument forms use MainApp's instance,
 * so it must be set before they are called.
 */
object ResourceUtils {

    fun getColor(@ColorRes colorResId: Int): Int {
        return getColor(MainApp.instance, colorResId)
    }

    fun getColor(context: Context?, @ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(context!!, colorResId)
    }

    fun getDrawable(@DrawableRes drawableResId: Int): Drawable? {
        return getDrawable(MainApp.instance, drawableResId)
    }

    fun getDrawable(context: Context?, @DrawableRes drawableResId: Int): Drawable? {
        return ContextCompat.getDrawable(context!!, drawableResId)
    }
}
