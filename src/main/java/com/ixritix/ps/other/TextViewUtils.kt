/*
 * TextView styling helpers: a fixed dp size chosen from the system text scale ratio, plus font
 * weight or bold changes that use weighted typefaces on API 28 and above and fall back to plain
 * bold or normal styles below it.
 */
package com.ixritix.ps.other

import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import com.ixritix.ps.helper.IxritixHelper

const val textScaledRatioUpperLimit = 1.3f
const val textScaledRatioLowerLimit = 1.0f

fun TextView.setFixedTextSizeByScaledRatio(upperLimitTextSize:Float, lowerLimitTextSize:Float, isBold:Boolean = false) {
    val ratio = IxritixHelper.getTextScaledRatio()
    // Only the extremes change the size: a ratio of 1.3 or more uses upperLimitTextSize, below 1.0
    // uses lowerLimitTextSize, and 1.15 keeps the current size.
    if (ratio >= textScaledRatioUpperLimit){
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, upperLimitTextSize)
    } else if (ratio < textScaledRatioLowerLimit){
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, lowerLimitTextSize)
    }

    if (isBold){
        this.setBold()
    }
}

fun TextView.setFixedTextSizeByScaledRatio(text:String, upperLimitTextSize:Float, lowerLimitTextSize:Float, isBold:Boolean = false){
    this.text = text
    // isBold stays at its default here, so bolding is applied once below.
    this.setFixedTextSizeByScaledRatio(upperLimitTextSize, lowerLimitTextSize)

    if (isBold){
        this.setBold()
    }
}

fun TextView.setTextBoldWithoutItalic(weight: Int = 600) {
    if (Build.VERSION.SDK_INT >= 28) {
        this.typeface = Typeface.create(this.typeface, weight, false);
    } else {
        // Below API 28 the weight argument is ignored and only BOLD is applied.
        this.setTypeface(this.typeface, Typeface.BOLD);
    }
}

fun TextView.setTextBoldWithItalic(weight: Int = 600) {
    if (Build.VERSION.SDK_INT >= 28) {
        this.typeface = Typeface.create(this.typeface, weight, true);
    } else {
        // Italic is dropped on this path, and only BOLD is applied.
        this.setTypeface(this.typeface, Typeface.BOLD);
    }
}

fun TextView.setTextWeightOrNormal(weight: Int = 400) {
    if (Build.VERSION.SDK_INT >= 28) {
        this.typeface = Typeface.create(this.typeface, weight, false);
    } else {
        this.setTypeface(this.typeface, Typeface.NORMAL);
    }
}
fun TextView.setTextWeightOrBold(weight: Int = 700) {
    if (Build.VERSION.SDK_INT >= 28) {
        this.typeface = Typeface.create(this.typeface, weight, false);
    } else {
        this.setTypeface(this.typeface, Typeface.BOLD);
    }
}
fun TextView.setBold(){
    this.setTypeface(this.typeface, Typeface.BOLD)
}

fun TextView.setDotEndedSingleLine():TextView{
    this.setSingleLine()
    this.ellipsize = TextUtils.TruncateAt.END
    // Returns the same view for call chaining.
    return this
}
