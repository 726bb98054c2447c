/*
 * Pans one line of text back and forth inside a horizontal scroll view that blocks manual
 * scrolling. One ValueAnimator, built in init, drives the motion: each frame scrolls the binding's
 * root by the animated fraction of the overflow width, and each repeat pauses for a second.
 * Attaching to a window starts the animator, detaching cancels it, and bindCompetitionText
 * supplies the text, color and click callback.
 */
package com.jaldavex.match.ui.card

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import ui.binding.SingleTextBinding
import com.jaldavex.architecture.diff.diffTextWithAnimation
import com.jaldavex.sdk.viewstate.TextColorViewState

class AnimatedScrollableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val binding: SingleTextBinding

    private val animator: ValueAnimator

    companion object {
        private const val STABLE_DELAY_MS = 1000L

        private fun onAnimationUpdate(
            view: AnimatedScrollableView,
            valueAnimator: ValueAnimator,
            animation: ValueAnimator
        ) {
            // Maps the 0..1 fraction onto the overflow: with text 500 px wide in a 300 px view,
            // excessWidth is 200, and a value of 0.5 scrolls to x = 100.
            val value = animation.animatedValue as Float
            val excessWidth = view.binding.textView.width - view.binding.root.width
            view.binding.root.scrollTo((value * excessWidth).toInt(), 0)
            // Duration is recomputed on every frame at 20 ms per overflow pixel, so 200 px gives
            // 4000 ms; when the text fits (excess zero or negative) it falls back to 4000 ms.
            valueAnimator.duration = if (excessWidth > 0) excessWidth.toLong() * 20 else 4000L
        }

        private fun consumeTouch(view: View, event: MotionEvent): Boolean {
            return true /* consume touches, that will stop user interaction with scrollView */
        }

        private fun runCallbackOnClick(function: () -> Unit, view: View) {
            function.invoke()
        }
    }

    init {
        binding = SingleTextBinding.inflate(LayoutInflater.from(context), this)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        setupAnimator(animator)
        this.animator = animator
    }

    private fun setupAnimator(animator: ValueAnimator) {
        animator.apply {
            interpolator = LinearInterpolator()
            startDelay = STABLE_DELAY_MS
            repeatMode = ValueAnimator.REVERSE
            // With REVERSE and a repeat count of 3 the animator runs four passes (out, back, out,
            // back) after the initial one-second start delay.
            repeatCount = 3
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {
                    // Pauses at each end of a pass and schedules ResumeAnimatorTask on the root
                    // one STABLE_DELAY_MS later, so the text rests for a second before scrolling
                    // the other way.
                    val animator = animation.apply { pause() }
                    binding.root.postDelayed(ResumeAnimatorTask(animator), STABLE_DELAY_MS)
                }
            })
            addUpdateListener { animation ->
                onAnimationUpdate(this@AnimatedScrollableView, animator, animation)
            }
        }
    }

    fun bindCompetitionText(competitionText: TextColorViewState, onCompetitionClicked: () -> Unit) {
        binding.textView.diffTextWithAnimation(competitionText.text, animator)
        binding.textView.setTextColor(context.getColor(competitionText.color))

        /* disabling scrolling by user */
        binding.root.setOnTouchListener { view, event -> consumeTouch(view, event) }

        binding.textView.setOnClickListener {
            runCallbackOnClick(
                onCompetitionClicked,
                it
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
