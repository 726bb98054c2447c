/*
 * Starts a raw-resource Lottie animation, with an optional fade-in done through the view's
 * property animator.
 */
package com.jaldavex.sdk.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

private fun LottieAnimationView.animateAlpha(visible: Boolean, onEnd: (() -> Unit)? = null) {
    animate()
        .alpha(if (visible) 1f else 0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })
}

fun LottieAnimationView.setAnimationWithFade(
    @RawRes animationRes: Int,
    fadeIn: Boolean = true
) {
    if (fadeIn) {
        // Alpha is set to 0 first, so the fade always starts from fully transparent, whatever the
        // current alpha is.
        alpha = 0f
        animateAlpha(visible = true)
    }
    setAnimation(animationRes)
    playAnimation()
}
