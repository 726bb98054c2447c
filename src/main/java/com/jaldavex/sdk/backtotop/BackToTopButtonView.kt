/*
 * Image view for the back-to-top button. It starts invisible and unclickable, gets its view model
 * through injection, and forwards clicks to it. Once attached, it follows the view model's state
 * on the main thread for as long as the view lives. It either fades its alpha or sets it at once.
 * When a fade ends, it reports whether it is fully visible, so the view model can start its
 * auto-hide timer.
 */
package com.jaldavex.sdk.backtotop

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.appcompat.widget.AppCompatImageView
import com.jaldavex.sdk.extension.discard
import app.backtotop.injectorOf
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs
import lifecycle.LifecycleTransformers

class BackToTopButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Set by the injector or by BackToTopBinding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BackToTopViewModel

    init {
        // The layout preview skips injection, so viewModel stays unset there and must not be
        // touched.
        if (!isInEditMode) {
            alpha = 0f
            isClickable = false
            injectorOf().injectBackToTopButton(this)
            setOnClickListener {
                viewModel.onViewClick()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // The subscription is released with the view by the lifecycle transformer.
        viewModel.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformers.bindToView(this))
            .subscribe { (appear, animate) ->
                isClickable = appear
                val targetAlpha = if (appear) 1f else 0f
                if (animate) {
                    animateAlpha(targetAlpha)
                } else {
                    clearAnimation()
                    alpha = targetAlpha
                }
            }
            .discard()
    }

    private fun animateAlpha(targetAlpha: Float) {
        // Returning early also avoids a zero-length animation when no change is needed.
        if (alpha == targetAlpha) {
            return
        }

        // The current alpha is captured, so a fade that interrupts another one continues from
        // wherever the old one stopped.
        val startAlpha = alpha

        val newAlphaAnim = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // The value is clamped to 0..1 in case the interpolated value falls outside the
                // range.
                alpha = (startAlpha + (targetAlpha - startAlpha) * interpolatedTime)
                    .coerceIn(0f, 1f)
            }
        }
        // A full 0→1 fade lasts 400 ms. A fade from 0.5 to 1 lasts 200 ms.
        newAlphaAnim.duration =
            (abs(startAlpha - targetAlpha) * 400).toLong()
        newAlphaAnim.setAnimationListener(object : Animation.AnimationListener {
            // The 0.999 threshold allows for float rounding at the end of a fade-in.
            override fun onAnimationEnd(animation: Animation?) {
                // we want to refresh automatic hide timer
                viewModel.onAnimatedVisible(alpha >= 0.999f)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        newAlphaAnim.interpolator = DecelerateInterpolator()
        // Any running fade is dropped before the new one starts.
        clearAnimation()
        startAnimation(newAlphaAnim)
    }

    companion object
}
