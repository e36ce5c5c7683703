/*
 * Extension helpers for Android views: setting and testing visibility, loading the slide
 * animations a TextSwitcher plays when its text changes, and running YoYo animations that
 * sometimes set visibility when they end. The show, hide and gone helpers only set
 * View.visibility. INVISIBLE keeps the view's layout space, while GONE removes it from layout. In
 * most animation helpers the parameter named delay is passed to duration(), so it sets the
 * animation length in milliseconds. fadeInThenOut is the exception, where it is the pause before
 * the fade-out starts.
 */
package com.ixritix.ps.other

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ixritix.ps.R

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Acts only on a VISIBLE view. An INVISIBLE view stays INVISIBLE and is not turned into GONE.
 */
fun View.goneIfShow() {
    if (isShow()) {
        gone()
    }
}

/**
 * Acts only on a GONE view. An INVISIBLE view is left hidden.
 */
fun View.showIfGone() {
    if (isGone()) {
        show()
    }
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

fun View.isShow(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * True for both INVISIBLE and GONE, so it is not the same as isGone().
 */
fun View.isNotShow(): Boolean {
    return visibility != View.VISIBLE
}

fun View.showOrGone(isShow: Boolean): Unit {
    visibility = if (isShow) View.VISIBLE else View.GONE
}

fun View.showOrHide(isShow: Boolean): Unit {
    visibility = if (isShow) View.VISIBLE else View.INVISIBLE
}

fun TextSwitcher.animationIn(context: Context) {
    this.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_down_to_top)
}

fun TextSwitcher.animationOut(context: Context) {
    this.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slider_center_to_top)
}

fun View.slideInUp(delay: Long = 200) {
    YoYo.with(Techniques.SlideInUp)
            .duration(delay)
            .playOn(this)
}

fun View.slideInDown(delay: Long = 300) {
    YoYo.with(Techniques.SlideInDown)
            .duration(delay)
            .playOn(this)
}

/**
 * Once the slide ends, the view is set INVISIBLE, so it keeps its layout space instead of
 * collapsing.
 */
fun View.slideOutUp(delay: Long = 300) {
    YoYo.with(Techniques.SlideOutUp)
            .duration(delay)
            .onEnd({
                hide()
            })
            .playOn(this)
}

fun View.slideOutDown(delay: Long = 200) {
    YoYo.with(Techniques.SlideOutDown)
            .duration(delay)
            .onEnd({
                hide()
            })
            .playOn(this)
}

fun View.slideInLeft(delay: Long = 100) {
    YoYo.with(Techniques.SlideInLeft)
            .duration(delay)
            .playOn(this)
}

fun View.slideInRight(delay: Long = 100) {
    YoYo.with(Techniques.SlideInRight)
            .duration(delay)
            .playOn(this)
}

/**
 * The fade helpers leave visibility as it is. A GONE view stays GONE and the fade is not seen.
 */
fun View.fadeIn() {
    YoYo.with(Techniques.FadeIn)
            .playOn(this)
}

fun View.fadeOut() {
    YoYo.with(Techniques.FadeOut)
            .playOn(this)
}

/**
 * The fade-in uses the library's default duration. The fade-out is only scheduled from its onEnd
 * callback, so with the default it starts 600 ms after the fade-in finishes.
 */
fun View.fadeInThenOut(delay: Long = 600) {
    YoYo.with(Techniques.FadeIn)
            .onEnd({
                YoYo.with(Techniques.FadeOut)
                        .delay(delay)
                        .playOn(this)
            })
            .playOn(this)
}

fun View.dropOut(delay: Long = 200) {
    YoYo.with(Techniques.DropOut)
            .duration(delay)
            .onEnd({
                hide()
            })
            .playOn(this)
}

/**
 * The view becomes VISIBLE only in onEnd, after the landing animation has run.
 */
fun View.landing(delay: Long = 200) {
    YoYo.with(Techniques.Landing)
            .duration(delay)
            .onEnd({
                show()
            })
            .playOn(this)
}
