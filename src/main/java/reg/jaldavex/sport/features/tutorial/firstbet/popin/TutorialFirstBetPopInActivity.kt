/*
 * Shows a pop-in that offers the first-bet tutorial and slides in and out vertically by its own
 * height. The layout starts invisible, and a global-layout listener added in onStart runs the
 * entry slide once the layout has a measured height. Cancel, Go and Back all run the exit slide
 * first, and the chosen action runs only when that slide ends: Cancel records a refusal, Go
 * records acceptance and opens the tutorial, and Back just closes. The animating flag drops any
 * slide requested while another is running, and onStop resets it.
 */
package reg.jaldavex.sport.features.tutorial.firstbet.popin

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.jaldavex.sdk.animation.AnimationCallbacks
import com.jaldavex.sdk.extension.makeInvisible
import com.jaldavex.sdk.extension.makeVisible
import com.jaldavex.sdk.extension.setTextWithEmojis
import com.jaldavex.sdk.navigation.LocalizedActivity
import app.ui.binding2.TutorialFirstBetPopInBinding
import emoji.EmojiTag
import tutorial.TutorialNavigator
import reg.jaldavex.sport.di.ActivityInjectorProvider
import sport.android.betclic.pl.R

class TutorialFirstBetPopInActivity : LocalizedActivity() {

    lateinit var viewModel: TutorialFirstBetPopinViewModel

    lateinit var navigator: TutorialNavigator
    /**
     * Set to true when a slide starts, and set back to false only when a slide ends while the
     * activity is not finishing, or in onStop.
     */
    private var animating = false
    private val layoutListener = LayoutListener()
    private val binding: TutorialFirstBetPopInBinding by lazy {
        TutorialFirstBetPopInBinding.inflate(layoutInflater)
    }

    private inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The height is known only after layout, so the slide starts here; the listener then
         * removes itself, so the entry slide runs once per onStart.
         */
        override fun onGlobalLayout() {
            runEntryAnimation()
            binding.layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private fun runEntryAnimation() {
        val size = Point()
        window.windowManager.defaultDisplay.getSize(size)
        val popInHeight = binding.layout.height.toFloat()
        // The slide goes from the pop-in's own height to 0, so it rises from below into place.
        runSlideAnimation(popInHeight, 0f, null)
        binding.layout.makeVisible()
    }

    private inner class DismissCallback : () -> Unit {

        override fun invoke() {
            val tutorialRequested = false
            viewModel.recordAcceptance(tutorialRequested)
            finishActivity()
        }
    }

    private inner class AcceptCallback : () -> Unit {

        override fun invoke() {
            val tutorialRequested = true
            viewModel.recordAcceptance(tutorialRequested)
            navigator.openTutorialFirstBet(this@TutorialFirstBetPopInActivity)
            finishActivity()
        }
    }

    /**
     * If a slide is still running, runSlideAnimation ignores this request, so a quick second tap
     * never runs its callback.
     */
    private fun animateExit(callback: () -> Unit) {
        val popInHeight = binding.layout.height.toFloat()
        runSlideAnimation(0f, popInHeight, callback)
    }

    private fun finishActivity() {
        finish()
        // The exit slide has already played, so passing 0 and 0 turns off the window's own closing
        // transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Joins message1, a space and message2, with the emoji tag formatted into message2;
     * setTextWithEmojis renders the tag.
     */
    private fun buildDescription(): String {
        return "${getString(R.string.tutorial_launcher_message1)} ${
            getString(
                R.string.tutorial_launcher_message2,
                EmojiTag.SMILING_EMOJI_TAG.tag
            )
        }"
    }

    private fun setupViews() {
        // Kept invisible until the entry slide starts, so the pop-in does not flash at its final
        // position first.
        binding.layout.makeInvisible()
        binding.description.setTextWithEmojis(buildDescription())

        binding.btnCancel.setOnClickListener(::onDismissClicked)
        binding.btnGo.setOnClickListener(::onAcceptClicked)
    }

    private fun onDismissClicked(v: View) {
        animateExit(DismissCallback())
    }

    private fun onAcceptClicked(v: View) {
        animateExit(AcceptCallback())
    }

    private fun runSlideAnimation(fromYDelta: Float, toYDelta: Float, callback: (() -> Unit)?) {
        if (!animating) {
            animating = true
            val duration = 400L
            val slideDownAnimation =
                TranslateAnimation(
                    0f,
                    0f,
                    fromYDelta,
                    toYDelta
                )
            slideDownAnimation.duration = duration
            // fillAfter keeps the layout at toYDelta, so after the exit slide it stays off-screen
            // until the activity closes.
            slideDownAnimation.fillAfter = true
            val listener = object : AnimationCallbacks {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // When the activity is already finishing, both the flag reset and the callback
                    // are skipped.
                    if (!isFinishing) {
                        animating = false
                        callback?.invoke()
                    }
                }
            }
            slideDownAnimation.setAnimationListener(listener)
            binding.layout.startAnimation(slideDownAnimation)
        }
    }

    override fun onBackPressed() {
        // Back closes after the exit slide without recording any choice.
        animateExit(::finishActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ActivityInjectorProvider).activityInjector.injectTutorialFirstBetPopIn(this)

        // The injector call above assigns viewModel and navigator, and both must be set before a
        // button can be clicked.
        setContentView(binding.root)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // onStop clears the animation, so after every restart the listener is added again and the
        // entry slide replays.
        binding.layout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        // An interrupted slide never reaches onAnimationEnd, so without this reset the next entry
        // slide would be blocked.
        animating = false
        binding.layout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        binding.layout.clearAnimation()
        super.onStop()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, TutorialFirstBetPopInActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, an instance already on top is reused instead of a
                // second pop-in being stacked.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
    }
}
