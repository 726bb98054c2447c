/*
 * A transient screen that plays one particle burst between two points passed in the intent, then
 * closes itself. It closes once the timer ends, when it is paused, or if the ready check fails.
 * The back button is ignored and transitions are turned off in both directions.
 */
package com.jaldavex.sdk.animation

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.navigation.LocalizedActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import res.LottieIds
import java.util.concurrent.TimeUnit
import ui.bindings.ParticlesLayoutBinding

class ParticlesActivity: LocalizedActivity() {

  /**
   * Throws when the extra is missing or is not a PointF. From Android 13 the typed lookup is used;
   * earlier versions cast the untyped result.
   */
  private val startPosition by lazy {
    (if (SDK_INT >= TIRAMISU) intent.getParcelableExtra(START_POSITION, PointF::class.java)
    else intent.getParcelableExtra<Parcelable>(START_POSITION) as? PointF)!!
  }

  private val endPosition by lazy {
    (if (SDK_INT >= TIRAMISU) intent.getParcelableExtra(END_POSITION, PointF::class.java)
    else intent.getParcelableExtra<Parcelable>(END_POSITION) as? PointF)!!
  }

  private val lottieRes by lazy {
    // Falls back to the default particle clip when no resource was passed.
    intent.getIntExtra(LOTTIE_RES, LottieIds.particle)
  }

  private val binding by lazy {
    ParticlesLayoutBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    // Turns off the open transition, and onPause turns off the close one.
    overridePendingTransition(0, 0)
  }

  override fun onPause() {
    super.onPause()
    overridePendingTransition(0, 0)
    // Leaving the screen for any reason ends it instead of leaving it in the back stack.
    if (!isFinishing) {
      finish()
    }
  }

  override fun onResume() {
    super.onResume()

    with(binding.particlesView) {
      // The clip is set before playing, since each particle reads it when it starts.
      lottieRawRes = this@ParticlesActivity.lottieRes
      playParticles(
        startPosition,
        endPosition,
        PARTICLES_ANIMATION_DURATION,
        PARTICLES_ANIMATION_START_INTERVAL,
        PARTICLES_NUMBER)
    }

    // The 3600 ms timer outlasts the last particle by 80 ms. Success and error both finish the
    // activity.
    Completable
      .timer(PARTICLES_ANIMATION_TOTAL_DURATION, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .andThen(readyCompletable())
      .subscribe({ finish() }, { finish() })
      .discard()
  }

  /**
   * Completes once this activity is still showing, so the close runs on a live screen; fails when it
   * is already finishing (GUESS: no caller tells of anything else to wait for).
   */
  private fun readyCompletable(): Completable = Completable.fromAction {
    check(!isFinishing)
  }

  /**
   * Skipping the super call keeps the back key from closing the screen during the burst.
   */
  override fun onBackPressed() {
    // no back button handling
  }

  companion object {
    private const val START_POSITION = "StartPosition"
    private const val END_POSITION = "EndPosition"
    private const val LOTTIE_RES = "LottieRes"
    private const val PARTICLES_ANIMATION_DURATION: Long = 1200
    private const val PARTICLES_ANIMATION_START_INTERVAL: Long = 80
    private const val PARTICLES_ANIMATION_TOTAL_DURATION: Long = 3600
    private const val PARTICLES_NUMBER = 30

    /**
     * Writes the extras under the same keys that the lazy fields read back.
     */
    fun createIntent(
      context: Context,
      startPosition: PointF,
      endPosition: PointF,
      lottieRes: Int): Intent {
      return Intent(context, ParticlesActivity::class.java).apply {
        putExtra(START_POSITION, startPosition)
        putExtra(END_POSITION, endPosition)
        putExtra(LOTTIE_RES, lottieRes)
      }
    }
  }
}
