/*
 * Shows the withdrawal result as a full-screen Compose dialog driven by
 * WithdrawalConfirmationViewModel. newInstance stores status, mode, amount and channel in the
 * fragment arguments. The view model is created lazily through viewModelFactory, which, like
 * paymentNavigator, must be assigned before first use. After the Compose view's first layout the
 * view model is asked to show loading. Its effects then either dismiss the dialog, or open the
 * main screen and dismiss.
 */
package com.jaldavex.feature.payment.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.payment2.PaymentChannel
import app.payment2.WithdrawalMode
import app.payment2.WithdrawalStatus
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.payment.R
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.themes.TacticsTheme
import mainnavigation.MainNavigation

/**
 * The withdrawal result sheet, the withdrawal counterpart of DepositConfirmationDialogFragment.
 * Its dependencies are set by WithdrawalConfirmationDialogInjector.
 */
class WithdrawalConfirmationDialogFragment : BaseDialogFragment() {
    private val viewModel: WithdrawalConfirmationViewModel by viewModel {
        viewModelFactory.create(it)
    }

    /**
     * Reading this lateinit before it is set throws UninitializedPropertyAccessException, so it
     * must be assigned before the view model is first read, at the latest before onCreateView.
     */
    lateinit var viewModelFactory: WithdrawalConfirmationViewModel.Event

    lateinit var paymentNavigator: MainNavigation

    /**
     * Defaults to a no-op, so onDismiss can call it whether or not a caller set one.
     */
    private var onDismissAction: () -> Unit = {}

    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built, because DialogFragment reads it when
        // creating the dialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets only the Compose content show, with no default
        // dialog frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return createComposeView {
            TacticsTheme {
                WithdrawalConfirmationComponent(viewModel = viewModel)
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The sheet opens once the view is laid out.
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
                    // Removing the listener first makes showLoading run on the first layout pass
                    // only, not again on later relayouts.
                    view.removeOnLayoutChangeListener(this)
                    viewModel.showLoading()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss callback runs before the framework's own dismiss handling.
        onDismissAction()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed with this fragment as owner; any effect other than Close and
        // NavigateToDocuments is ignored.
        viewModel.observeViewEffectsOnFragment(this) {
            when (it) {
                PaymentNavigation.Close -> dismissSafely()
                PaymentNavigation.NavigateToDocuments -> {
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    paymentNavigator.openMainScreen(requireActivity())
                    dismissSafely()
                }
                else -> Unit
            }
        }
    }

    companion object {
        fun newInstance(
            status: WithdrawalStatus,
            type: WithdrawalMode,
            amount: Double? = null,
            method: PaymentChannel? = null,
        ) =
            WithdrawalConfirmationDialogFragment().apply {
                // The pairs from createArguments are spread into bundleOf; amount and method are
                // null when not given.
                arguments = bundleOf(
                    *WithdrawalConfirmationViewModel.createArguments(status, type, amount, method)
                        .toList().toTypedArray()
                )
            }
    }
}
