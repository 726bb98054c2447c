/*
 * Hosts the share action sheet as a full-size Compose dialog whose view model comes from the
 * injected factory and the fragment arguments. newInstance puts the sheet data into the arguments
 * and sets a handler that passes the chosen action to the message and then asks to dismiss. After
 * the first layout, the handler goes to the view model, which makes the sheet visible. A Shown
 * effect closes the dialog, and a restored fragment asks to be dismissed at once.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.tactics.themes.TacticsTheme
import app.brisavan.injectorFromFragment
import base.BaseDialogFragment
import javax.inject.Inject
import theme.ThemeStyles

/**
 * Shows share bottom sheet dialog.
 */
internal class ShareActionSheetDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ShareActionSheetDialogViewModel.SheetAction

    /**
     * Replaced by newInstance; the view model receives it only on the first layout pass.
     */
    private var actionHandler: (ShareActionSheetAction) -> Unit = {}

    private val viewModel: ShareActionSheetDialogViewModel by viewModel<ShareActionSheetDialogViewModel> {
        viewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Style and injection run before super.onCreate, so the theme applies to the dialog and
        // viewModelFactory is set before the lazy view model can be created.
        setStyle(STYLE_NORMAL, ThemeStyles.SHARE_ACTION_SHEET_DIALOG)
        injectorFromFragment().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background means only the Compose sheet content is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return createComposeView {
            TacticsTheme {
                ShareActionSheetComponent(viewModel = viewModel)
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Registers the action handler once, after the first layout pass.
            addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first keeps later layout passes from registering again
                    // and rebuilding the sheet state.
                    v?.removeOnLayoutChangeListener(this)
                    viewModel.registerActionHandler(actionHandler)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                ShareActionSheetEffect.Shown -> {
                    // The view model emits Shown from dismissSheet, so this closes the dialog.
                    dismissSafely()
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Dismiss the action sheet if a state was restored.
        if (savedInstanceState != null) {
            // A restored instance only has the no-op handler, so it is closed rather than shown.
            viewModel.dismissSheet()
        }
    }

    companion object {
        fun newInstance(
            message: ShareActionSheetMessage
        ): ShareActionSheetDialogFragment {
            return ShareActionSheetDialogFragment().apply {
                // The arguments carry only the parcelable data; the handler lives in a field and
                // is lost on recreation.
                arguments = ShareActionSheetDialogViewModel.createArguments(message.data).toBundle()
                // Forwards the tapped action to the caller and then closes the sheet through the
                // Shown effect.
                actionHandler = { action ->
                    message.onActionSheetAction(action)
                    viewModel.dismissSheet()
                }
            }
        }
    }
}
