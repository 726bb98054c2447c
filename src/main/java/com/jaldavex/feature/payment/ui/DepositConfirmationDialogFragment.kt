/*
 * Shows a deposit result as a full-screen dialog whose content is a Compose screen driven by
 * DepositConfirmationViewModel. newInstance puts the status, amount and optional payment method
 * into the fragment arguments, using the view model's createArgs so the keys match what the view
 * model reads. The injected factory must be set in onCreate before the view model is first used.
 * After the first layout, the fragment asks the view model to show the bottom sheet. A Close
 * effect dismisses the dialog, and onDismiss tells the view model before running the caller's
 * callback.
 */
package com.jaldavex.feature.payment.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.payment.R
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.tactics.themes.TacticsTheme
import base.BaseDialogFragment
import fragment.di.getDigestInjector
import app.payment2.PaymentMethodType
import app.payment2.PaymentResultStatus

class DepositConfirmationDialogFragment : BaseDialogFragment() {
    /**
     * The view model is built through the injected factory, so this lambda must not run before
     * inject() has set viewModelFactory.
     */
    private val viewModel: DepositConfirmationViewModel by viewModel {
        viewModelFactory.create(
            it
        )
    }

    /**
     * Set by inject() in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModelFactory: DepositConfirmationViewModel.ViewModelFactory

    /**
     * Set by the caller after newInstance; it lives only on this instance and is not stored in the
     * arguments.
     */
    var onDismissAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to be called before the dialog is created, so it is done here rather than
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        getDigestInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Clears the default dialog window background so only the Compose content is visible; if
        // there is no dialog yet, this does nothing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return createComposeView {
            TacticsTheme {
                DepositConfirmationComponent(viewModel = viewModel)
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Runs once, after the first layout pass
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first means later layout changes never call
                    // showLoading again.
                    view.removeOnLayoutChangeListener(this)
                    // Sets displayBottomSheet to true, so the sheet is only shown once the view
                    // has a size.
                    viewModel.showLoading()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model runs its dismissal work, the balance timer and a possible mission
        // refresh, before the caller's callback and the framework teardown.
        viewModel.onDismissed()
        onDismissAction()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffectsOnFragment(this) {
            when (it) {
                // Close comes from onDoneClicked; every other effect is ignored here.
                PaymentScreenAction.Close -> dismissSafely()
                else -> Unit // Nothing to do here
            }
        }
    }

    companion object {
        fun newInstance(
            status: PaymentResultStatus,
            amount: Double,
            paymentMethodType: PaymentMethodType? = null,
        ) =
            DepositConfirmationDialogFragment().apply {
                // Converts the key map into the Bundle that the view model later reads through its
                // SavedStateHandle.
                arguments = DepositConfirmationViewModel.Args.createArgs(
                    status, amount, paymentMethodType
                ).toBundle()
            }
    }
}
