/*
 * Hosts the fingerprint onboarding screen as a full-size Compose view inside a dialog and passes
 * the view model's one-off effects on to an optional callback. onCreate sets the dialog theme and
 * injects viewModelFactory, which the lazily created viewModel needs on first access. After the
 * first layout, the view model is told to show its bottom sheet. A user action then comes back as
 * an effect, which the fragment reports through callback before dismissing itself. Cancelling the
 * dialog reports and dismisses in the same way.
 */
package com.jaldavex.fingerprint.onboarding

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.extension.dismissSafely
import prirovex.getInjectorFromFragment
import javax.inject.Inject
import theme.ThemeStyles

class FingerprintOnboardingDialogFragment : BaseDialogFragment() {

    private val viewModel: FingerprintOnboardingViewModel by viewModel { viewModelFactory.create() }

    /**
     * The host sets this after create(). When it is null, effects and cancel still dismiss the
     * dialog but report nothing.
     */
    var callback: FingerprintOnboardingView? = null

    @Inject
    lateinit var viewModelFactory: FingerprintOnboardingViewModel.ViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the composed content visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = createComposeView {
            FingerprintOnboardingComponent(viewModel)
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Notifies the view model once, after the first layout pass.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener before notifying stops later relayouts from setting
                    // showBottomSheet back to true after an action has hidden it.
                    v.removeOnLayoutChangeListener(this)
                    viewModel.onLayoutChanged()
                }
            })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                FingerprintOnboardingAction.ConfirmAction.INSTANCE -> {
                    callback?.onSkipClicked()
                    dismissSafely()
                }

                FingerprintOnboardingAction.SkipAction.INSTANCE -> {
                    callback?.onNextClicked()
                    dismissSafely()
                }
            }
        }
    }

    /**
     * A cancel, such as a back press, calls the same callback method as the skip effect.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.onNextClicked()
        dismissSafely()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Style and injection run before super.onCreate, so the theme is in place before the
        // dialog is built.
        setStyle(
                STYLE_NORMAL,
            ThemeStyles.dialogTheme
        )
        getInjectorFromFragment().injectOnboardingFingerprint(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun create(): FingerprintOnboardingDialogFragment {
            return FingerprintOnboardingDialogFragment()
        }
    }
}
