/*
 * Shows the dialog as a full-size Compose view over a transparent window, driven by a view model
 * that a saved-state factory builds through the injected factory and the arguments packed by
 * newInstance. Lifecycle observers force that model into existence once both fragment and activity
 * have reached ON_CREATE. The first layout pass asks it to show the logout prompt, a back press
 * reports onContinue, and a DismissAction effect closes the dialog.
 */
package com.jaldavex.alrador.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.alrador.model.AlraDorData
import com.jaldavex.sdk.extension.dismissSafely
import theme.ThemeStyles
import fragment.injection.requireInjector
import base.BaseDialogFragment
import javax.inject.Inject

class AlraDorDialogFragment :
    BaseDialogFragment() {

    companion object {

        /**
         * Packs the data into arguments, which the lazy view model passes to its factory as
         * default arguments when it is not activity-scoped.
         */
        fun newInstance(alraDorData: AlraDorData): AlraDorDialogFragment =
            AlraDorDialogFragment().apply {
                arguments = AlraDorDialogViewModel.createArguments(alraDorData)
            }
    }

    @Inject
    lateinit var viewModelFactory: AlraDorDialogViewModel.ViewModelFactory

    /**
     * Built once on first read; it needs an attached activity and the viewModelFactory injected in
     * onCreate, so it must not be read before that injection.
     */
    private val viewModel: AlraDorDialogViewModel by lazy {
        // Activity-scoped view models live in the activity's store and take the intent extras
        val isActivityScoped =
            ActivityBaseViewModel::class.java.isAssignableFrom(AlraDorDialogViewModel::class.java)
        // When activity-scoped, the model lives in the activity's store and outlives this dialog;
        // otherwise the fragment owns it.
        val owner: LifecycleOwner = if (isActivityScoped) requireActivity() else this
        val defaultArgs = if (isActivityScoped) requireActivity().intent.extras else arguments
        // The provider returns the instance already held in the owner's store for this class, so
        // the factory runs only when none exists yet, e.g. not again after a configuration change.
        val model: ViewModel = ViewModelProvider(
            owner as ViewModelStoreOwner,
            SavedStateViewModelFactory(this, defaultArgs, this)
        ).get(AlraDorDialogViewModel::class.java)
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: " + AlraDorDialogViewModel::class.java.toString()
            )
        if (model is LifecycleObserver) {
            // An activity-scoped model follows the activity's lifecycle; otherwise it is attached
            // to each new view lifecycle, because the fragment's view can be recreated while the
            // model stays.
            if (isActivityScoped) {
                owner.lifecycle.addObserver(model)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { viewOwner ->
                    viewOwner.lifecycle.addObserver(model)
                }
            }
        }
        model as AlraDorDialogViewModel
    }

    init {
        // Creates the view model once both the fragment and its activity are created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing itself first keeps the activity observer from being registered more
                    // than once.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the lazy property creates the model; adding an observer
                                // to an already created activity replays ON_CREATE at once, so
                                // this also runs in that case.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog style must be set before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            ThemeStyles.dialogTheme
        )
        // Injection precedes super.onCreate so viewModelFactory is set before the fragment's
        // ON_CREATE reaches the init observer that reads the view model.
        requireInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // The view model hears the back press before the default handling closes the
                // dialog.
                viewModel.onContinue()
                super.onBackPressed()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With the window background transparent, only what the Compose content draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val composeView = createComposeView {
            AlraDorComponent(viewModel)
        }
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        composeView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // The listener removes itself on the first layout, so showLogoutPrompt runs once
                // per created view, after the view has been measured and placed.
                v.removeOnLayoutChangeListener(this)
                viewModel.showLogoutPrompt()
            }
        })
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only DismissAction is acted on here; every other effect is ignored.
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                is AlraDorUiAction.DismissAction -> dismissSafely()
                else -> Unit
            }
        }
    }

    /**
     * Creates the view model with the SavedStateHandle from the saved-state registry, seeded with
     * defaultArgs.
     */
    class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val fragment: AlraDorDialogFragment
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * The key and modelClass are ignored, and every request is built through the injected
         * factory, so this can only yield AlraDorDialogViewModel; the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.viewModelFactory.create(handle) as T
        }
    }
}
