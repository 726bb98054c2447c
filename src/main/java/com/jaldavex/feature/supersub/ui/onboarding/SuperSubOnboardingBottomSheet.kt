/*
 * Shows a bottom-sheet dialog whose Compose content is driven by a SuperSubOnboardingViewModel
 * built from the duration passed to newInstance. The fragment gets an injected factory in
 * onCreate, and an observer set up in init forces the lazily built view model once both the
 * fragment and its activity reach ON_CREATE. The view model reads the duration from a
 * SavedStateHandle seeded with the fragment arguments, or with the activity intent extras when it
 * is activity-scoped. After the first layout the sheet asks the view model to rebuild its state,
 * and a Dismiss effect from the view model closes the dialog.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.extension.dismissSafely
import base.BaseDialogFragment
import fragment.injection.requireInjector
import javax.inject.Inject
import theme.ThemeStyles

internal class SuperSubOnboardingBottomSheet : BaseDialogFragment() {

    companion object {
        /**
         * bundleOf and createArgs both write the same "superSubDuration" key, which the view model
         * reads through its SavedStateHandle.
         */
        fun newInstance(duration: Int) = SuperSubOnboardingBottomSheet().apply {
            arguments = bundleOf("superSubDuration" to duration).apply {
                putAll(SuperSubOnboardingViewModel.createArgs(duration))
            }
        }
    }

    @Inject
    internal lateinit var superSubOnboardingviewModelFactory: SuperSubOnboardingViewModel.ViewModelFactory

    /**
     * Built on first access, and the init observer makes that access happen before onCreateView
     * needs the view model.
     */
    private val viewModel: SuperSubOnboardingViewModel by lazy {
        // Activity-scoped view models are stored in the activity, the others in this fragment.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(SuperSubOnboardingViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The factory ignores key and modelClass and hands the seeded handle to the injected
        // factory; ViewModelProvider keeps the result in the owner's store, so later lookups reuse
        // it.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return superSubOnboardingviewModelFactory.create(handle) as T
            }
        }
        val providedViewModel: SuperSubOnboardingViewModel? =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[SuperSubOnboardingViewModel::class.java]
        checkNotNull(providedViewModel) {
            "The ViewModel cannot be provided: ${SuperSubOnboardingViewModel::class.java}"
        }
        // When activity-scoped, the view model follows the activity lifecycle; otherwise it is
        // attached to each new view lifecycle, because the fragment's view can be recreated while
        // the view model lives on.
        if (providedViewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(providedViewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(providedViewModel)
                }
            }
        }
        providedViewModel
    }

    init {
        // Creates the view model once both this fragment and its activity have reached ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)

                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, ThemeStyles.bottomSheetDialog)
        // Injection runs before super.onCreate, so the lateinit factory is set before the fragment
        // dispatches ON_CREATE, the event the init observer uses to create the view model.
        requireInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the Compose content visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return createComposeView {
            SuperSubOnboardingComponent(viewmodel = viewModel)
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The listener removes itself on the first layout, so refresh, which recomputes the
            // description from the stored duration, runs once for each created view.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view?.removeOnLayoutChangeListener(this)
                    viewModel.refresh()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected against this fragment; Dismiss, the only handled action, arrives
        // after the view model finishes its OnDismiss work.
        viewModel.observeViewEffectsOnFragment(this) { action ->
            when (action) {
                SuperSubOnboardingAction.Dismiss.INSTANCE -> {
                    dismissSafely()
                }
            }
        }
    }
}
