/*
 * Text helpers for display strings: link styling over the whole text, a line break after the first
 * comma, and an enlarged last character when a percent sign is present.
 */
package com.ixritix.ps.other

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.ixritix.ps.R

fun String.withUnderlineAndLinkColor(): SpannableString {
    val color = ResourceUtils.getColor(R.color.preview_data_vs_record_link)
    return SpannableString(this).apply {
        this.setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun String.nextLineAfterComma(): String {
    if (this.contains(",")) {
        // Splits only at the first comma, so "a,b,c" becomes "a," then a newline, then "b,c".
        val substring2 = this.substringAfter(",")
        val substring = this.substringBefore(",")

        val wrapStr = substring + ",\n" + substring2
        return wrapStr
    } else {
        return this
    }
}

fun String.makePercent16dp():SpannableString{
    return if (this.contains("%")){
        SpannableString(this).apply {
            // Sizes the final character at 16 dp whatever it is; in "45%" only the % grows.
            this.setSpan(AbsoluteSizeSpan(16, true), this@makePercent16dp.count() - 1, this@makePercent16dp.count(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    else{
        SpannableString(this)
    }
}
