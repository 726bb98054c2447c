/*
 * Dialog that hosts StoreRatingComponent in Compose and carries out StoreRatingViewModel effects.
 * CloseDialog dismisses the dialog, and OpenStore opens the store listing for the app's own
 * package name. The view model is created lazily through the injected factory, so injection in
 * onCreate must finish before onCreateView first touches viewModel.
 */
package com.jaldavex.rating

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.extension.openPlayStoreListing
import com.jaldavex.tactics.themes.TacticsTheme
import app.rating.injectorOf
import javax.inject.Inject
import theme.ThemeStyles

class StoreRatingDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: StoreRatingViewModel.StoreRatingContract

    /**
     * Created on first access and reused for the rest of this fragment instance's life. Touching
     * it before injection throws, because viewModelFactory would still be uninitialized.
     */
    private val viewModel: StoreRatingViewModel by lazy {
        viewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog style has to be set before the dialog is created, which is why this runs
        // ahead of super.onCreate.
        setStyle(STYLE_NO_TITLE, ThemeStyles.dialogStyle)
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory; this must happen before onCreateView reads viewModel.
        injectorOf().onRatingCompleted(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Gives the window a fully transparent background, so only what the Compose content draws
        // is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return createComposeView {
            TacticsTheme {
                StoreRatingComponent(
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeViewEffectsOnFragment(this) { viewEffect ->
            when (viewEffect) {
                StoreRatingEffect.CloseDialog.INSTANCE -> {
                    this.dismissSafely()
                }
                StoreRatingEffect.OpenStore.INSTANCE -> {
                    // requireContext throws if the fragment is no longer attached when the effect
                    // arrives.
                    requireContext().let { context ->
                        context.openPlayStoreListing(context.packageName)
                    }
                }
            }
        }
    }

    companion object {
        fun create(): StoreRatingDialogFragment = StoreRatingDialogFragment()
    }
}
