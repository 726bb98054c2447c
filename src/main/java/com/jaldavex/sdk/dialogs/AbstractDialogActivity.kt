/*
 * Base activity for dialogs that open with a shared-element enter transition. Subclasses supply
 * the root binding and the container, an optional scroll view, two ButtonViews and a ViewStub with
 * its layout. onCreate inflates the stub into inflatedView and attaches a listener: while the
 * transition runs it hides the content and fades the container in, and when it ends it shows the
 * content. bindMessage sets button texts, visibility and outside-touch dismissal from an
 * AppMessageData, and showContent reapplies that after the transition. dismiss sets a result code,
 * and finishAfterTransition reverses the fade before finishing.
 */
package com.jaldavex.sdk.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.transition.ArcMotion
import android.transition.Transition
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jaldavex.sdk.extension.makeGone
import com.jaldavex.sdk.extension.makeVisible
import com.jaldavex.sdk.helpers.LocaleManager
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonView
import app.ui.dialog.OutcomeBias

abstract class AbstractDialogActivity : LocalizedActivity() {

    companion object {}

    /**
     * Assigned in onCreate from the stub; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflatedView: View

    abstract val binding: ViewBinding

    abstract val outsideView: View?
    abstract val container: ConstraintLayout
    abstract val scrollView: ScrollView?
    abstract val negativeButton: ButtonView
    abstract val positiveButton: ButtonView
    abstract val contentViewStub: ViewStub

    /**
     * Given to contentViewStub as its layout resource during onCreate, so it must be readable by
     * then.
     */
    abstract val layoutResId: Int

    /**
     * Null until bindMessage; showContent uses it to restore the button layout after the
     * transition.
     */
    private var appMessage: AppMessageData? = null

    /**
     * Lazy, so the same instance is added in onCreate and removed in onTransitionEnd or onDestroy.
     */
    private val transitionListener: Transition.TransitionListener by lazy {
        object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                hideOnTransitionStart()
                dimOnTransitionStart(dim = true)
            }

            override fun onTransitionEnd(transition: Transition) {
                showContent()
                // Removes itself so its callbacks run for the first enter transition only.
                window.sharedElementEnterTransition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) = Unit
            override fun onTransitionResume(transition: Transition) = Unit
        }
    }

    private var finishOnTouchOutside = true

    private fun dimOnTransitionStart(dim: Boolean) {
        // Fades the container between dimmed and full opacity
        val from = if (dim) 0.3f else 1f
        val to = if (dim) 1f else 0.3f
        // Entering runs from 0.3 to 1; exiting runs from 1 down to 0.3. Setting alpha first fixes
        // the starting value.
        container.alpha = from
        container.animate().alpha(to).start()
    }

    /**
     * Back and outside taps use 3; the positive button passes 2 and the negative passes
     * RESULT_FIRST_USER (1).
     */
    fun dismiss(resultCode: Int = 3) {
        setResult(resultCode)
        finishAfterTransition()
    }

    private fun hideOnTransitionStart() {
        // AnimatedSimpleDialog returns null here, so only the buttons are hidden.
        scrollView?.makeGone()
        positiveButton.makeGone()
        negativeButton.makeGone()
    }

    /**
     * The buttons come back only through applyWidthFormat, so without bindMessage they stay gone
     * after the transition.
     */
    private fun showContent() {
        scrollView?.makeVisible()

        appMessage?.let {
            applyWidthFormat(it.buttonsWidthFormat)
        }
    }

    /*
        OVERRIDES
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The stub needs its layout before inflate(), which replaces the stub in the hierarchy.
        contentViewStub.layoutResource = layoutResId
        inflatedView = contentViewStub.inflate()

        window.sharedElementEnterTransition.apply {
            interpolator = AnimationUtils.loadInterpolator(
                this@AbstractDialogActivity,
                android.R.interpolator.fast_out_slow_in
            )
            pathMotion = ArcMotion().apply {
                // Curve the path of the shared element slightly
                minimumHorizontalAngle = 50f
                minimumVerticalAngle = 50f
            }
            addListener(transitionListener)
        }

        positiveButton.onClick = { dismiss(2) }
        negativeButton.onClick = { dismiss(Activity.RESULT_FIRST_USER) }
    }

    override fun onDestroy() {
        // Covers a transition that never ended while the listener was still attached.
        window.sharedElementEnterTransition.removeListener(transitionListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        dismiss()
    }

    /**
     * Hides the content and starts the fade-out before the system runs the exit transition.
     */
    override fun finishAfterTransition() {
        hideOnTransitionStart()
        dimOnTransitionStart(dim = false)
        super.finishAfterTransition()
    }

    /*
        DATA BINDING
     */
    fun bindMessage(appMessage: AppMessageData) {
        this.appMessage = appMessage

        // Null texts become empty strings.
        positiveButton.setText(appMessage.positiveBtnText.orEmpty())
        negativeButton.setText(appMessage.negativeBtnText.orEmpty())

        applyWidthFormat(appMessage.buttonsWidthFormat)

        finishOnTouchOutside = appMessage.dismissable
        setFinishOnTouchOutside(finishOnTouchOutside)

        // When dismissable, taps on outsideView dismiss with the default result; otherwise its
        // listener is cleared.
        if (finishOnTouchOutside) outsideView?.setOnClickListener { dismiss() }
        else outsideView?.setOnClickListener(null)
    }

    fun applyWidthFormat(widthFormat: OutcomeBias) {
        // Used as an expression, this when must cover every OutcomeBias value; FIFTY_FIFTY shows
        // both buttons.
        val (positiveButtonVisibility, negativeButtonVisibility) = when (widthFormat) {
            OutcomeBias.ONLY_POSITIVE -> View.VISIBLE to View.GONE
            OutcomeBias.FIFTY_FIFTY -> View.VISIBLE to View.VISIBLE
            OutcomeBias.ONLY_NEGATIVE -> View.GONE to View.VISIBLE
        }
        positiveButton.setVisibility(positiveButtonVisibility)
        negativeButton.setVisibility(negativeButtonVisibility)
    }

    /**
     * @param [positiveButtonType] Type of positive button
     * @param [negativeButtonType] Type of negative button
     */
    fun setButtonsType(
        positiveButtonType: ButtonType = ButtonType.PRIMARY,
        negativeButtonType: ButtonType = ButtonType.PRIMARY
    ) {

        positiveButton.type = positiveButtonType
        negativeButton.type = negativeButtonType
    }

    protected override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }
}
