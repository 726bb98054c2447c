/*
 * Draws a burst of Lottie particles that each fly from a start point to a finish point along a
 * randomly bent curve. Each play call clears the previous run, then creates one child view and one
 * path animator per particle. All animators go into one shared AnimatorSet with staggered start
 * delays. A particle appears and starts its Lottie clip only when its own animator starts, and its
 * view is removed when that animator ends.
 */
package com.jaldavex.sdk.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jaldavex.sdk.extension.statusBarHeight
import com.jaldavex.sdk.extension.makeInvisible
import com.jaldavex.sdk.extension.makeVisible
import com.jaldavex.sdk.extension.setAnimationWithFade
import res.DimensionIds
import res.LottieIds
import res.ParticlesStyleable
import java.util.Random

class AnimatedParticlesView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Read only when each particle starts, so a change made before a particle's delay ends still
   * applies to that particle.
   */
  var lottieRawRes: Int
  var particleWidth: Int
  var particleHeight: Int
  /**
   * Largest sideways and vertical offset, in pixels, of a path's first control point. It must be
   * positive, because Random.nextInt rejects a bound of zero.
   */
  var maxControlPointDistance: Int

  private val animatorSet = AnimatorSet()
  private val random = Random()

  init {
    particleWidth = context.resources.getDimensionPixelSize(DimensionIds.particleSize)
    particleHeight = context.resources.getDimensionPixelSize(DimensionIds.particleSize)
    maxControlPointDistance = context.resources.getDimensionPixelSize(DimensionIds.maxControlPointDistance)
    lottieRawRes = LottieIds.particle

    // Sizes and the clip start from resource defaults. Any attribute set in XML or in the style
    // then overrides them.
    val array = context.obtainStyledAttributes(attrs, ParticlesStyleable.animatedParticlesView, defStyleAttr, 0)
    try {
      lottieRawRes = array.getResourceId(ParticlesStyleable.lottieRawRes, lottieRawRes)
      particleWidth = array.getDimensionPixelSize(ParticlesStyleable.particleWidth, particleWidth)
      particleHeight = array.getDimensionPixelSize(ParticlesStyleable.particleHeight, particleHeight)
      maxControlPointDistance = array.getDimensionPixelSize(ParticlesStyleable.maxControlPointDistance, maxControlPointDistance)
    } finally {
      // The typed array is recycled even when reading an attribute throws.
      array.recycle()
    }
  }

  private fun createAnimators(
    startPosition: PointF,
    finishPosition: PointF,
    itemAnimationDuration: Long,
    itemAnimationStartIntervalMax: Long,
    numberOfAnimatedItems: Int): List<ObjectAnimator> {
    return (0 until numberOfAnimatedItems)
      .map { index ->
        val itemView = createParticleView()
        createParticleAnimator(itemView, startPosition, finishPosition)
          .apply {
            duration = itemAnimationDuration
            // Particles start one interval apart. Index runs from 0 to numberOfAnimatedItems - 1,
            // so with 30 items and 80 ms the last starts at 2320 ms and ends at 3520 ms with a
            // 1200 ms duration.
            startDelay = index * itemAnimationStartIntervalMax
            // Each particle gets its own interpolator instance.
            interpolator = createInterpolator()
          }
      }
  }

  /**
   * Motion starts slowly and speeds up late. At about 43% of the duration, progress along the path
   * is only about 9%.
   */
  private fun createInterpolator(): PathInterpolator =
      PathInterpolator(0f, .2f, .8f, -.3f)

  private fun createParticleAnimator(
    particleView: LottieAnimationView,
    startPosition: PointF,
    finishPosition: PointF): ObjectAnimator {
    // Both path ends are shifted left by half the particle width and up by the status bar height
    // plus half the particle height. With a 48 px particle and a 24 px status bar, a start of
    // (100, 200) becomes (76, 152).
    val statusBarHeight = context.statusBarHeight
    val path = createPath(
      startPosition,
      finishPosition,
      -particleWidth / 2,
      -statusBarHeight - particleHeight / 2,
      maxControlPointDistance)

    // Drives the view's X and Y properties together along the path.
    return ObjectAnimator
      .ofFloat(particleView, View.X, View.Y, path)
      .apply {
        addListener(ParticleStartListener(particleView, this@AnimatedParticlesView))
        addListener(object : Animator.AnimatorListener {

          override fun onAnimationEnd(animation: Animator) {
            // Android calls onAnimationEnd after a cancel as well, so a cancelled particle is
            // removed too.
            removeView(particleView)
          }

          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {}
        })
      }
  }

  /**
   * The view is added at once but stays invisible until its animator's delay ends. It loops its
   * clip until it is removed.
   */
  private fun createParticleView(): LottieAnimationView =
    LottieAnimationView(context)
      .apply {
        repeatCount = LottieDrawable.INFINITE
        layoutParams = LayoutParams(particleWidth, particleHeight)
        makeInvisible()
        addView(this)
      }

  /**
   * The same offsets are applied to both ends.
   */
  private fun createPath(
    startLocation: PointF,
    finishLocation: PointF,
    startXOffset: Int,
    startYOffset: Int,
    maxControlPointDistance: Int): Path {

    val start = startLocation.x + startXOffset to startLocation.y + startYOffset
    val finish = finishLocation.x + startXOffset to finishLocation.y + startYOffset
    // The first control point's x is random in [-max, max) around the start; with max 50 that is
    // start x -50 to +49. Its y moves 0 to max-1 pixels in the sign of the finish y, and does not
    // move when finish y is 0. The second control point is the midpoint between start and finish.
    val controlPoint1 = start.first + random.nextInt(maxControlPointDistance * 2) - maxControlPointDistance to
        start.second + Math.signum(finish.second) * random.nextInt(maxControlPointDistance)
    val controlPoint2 = start.first + (finish.first - start.first) / 2f to
        start.second + (finish.second - start.second) / 2f

    return Path().apply {
      moveTo(start.first, start.second)
      cubicTo(
        controlPoint1.first,
        controlPoint1.second,
        controlPoint2.first,
        controlPoint2.second,
        finish.first,
        finish.second)
    }
  }

  fun playParticles(
    startPosition: PointF,
    finishPosition: PointF,
    itemAnimationDuration: Long,
    itemAnimationStartIntervalMax: Long,
    numberOfAnimatedItems: Int) {

    // Cancelling first ends every old particle animator, which removes its view. Clearing all
    // views afterwards also drops any view that is still left.
    animatorSet.cancel()
    animatorSet.removeAllListeners()
    removeAllViews()

    val animators = createAnimators(
      startPosition,
      finishPosition,
      itemAnimationDuration,
      itemAnimationStartIntervalMax,
      numberOfAnimatedItems)

    // All animators start together, but each waits out its own start delay.
    animatorSet.playTogether(animators)
    animatorSet.start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Stops the particles once the view leaves the window. The set's own listeners are cleared,
    // but each child animator keeps its listeners.
    animatorSet.cancel()
    animatorSet.removeAllListeners()
  }

  /**
   * Shows the particle view and starts its clip only when the animator starts, after its start
   * delay.
   */
  class ParticleStartListener(
    private val lottieAnimationView: LottieAnimationView,
    private val parent: AnimatedParticlesView): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
      lottieAnimationView.makeVisible()
      lottieAnimationView.setAnimationWithFade(parent.lottieRawRes)
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
  }
}
