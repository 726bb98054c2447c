/*
 * Shows the freebet info modal as a full-screen dialog with a transparent window and Compose
 * content. onCreate injects viewModelFactory, then the init observer forces the lazy view model
 * once the activity is created, and viewModelLazy builds it through a saved-state factory that
 * delegates to the injected factory. The view renders FreebetInfoModalComponent from that view
 * model and closes the dialog when the view model emits Dismiss.
 */
package com.jaldavex.galsavex.feature.freebet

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
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.themes.TacticsTheme
import app.databinding.ComposeLayoutBinding
import resources.betSlipComponent
import base.BaseDialogFragment
import javax.inject.Inject
import theme.ThemeStyles

class FreebetInfoDialogFragment : BaseDialogFragment() {

    private val viewModel by viewModelLazy()

    @Inject
    lateinit var viewModelFactory: FreebetInfoDialogViewModel.ViewModelFactory

    init {
        // Creates the view model as soon as the host activity has been created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removed at once, so the activity observer is registered only one time.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // If the activity is already created, the new observer is sent ON_CREATE right
                    // away, so the view model is still built on this pass.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the property forces the lazy to run; the value itself is
                                // discarded.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fragment's ON_CREATE event is dispatched, because that event leads
        // to view model creation, which reads viewModelFactory.
        betSlipComponent().inject(this)
        setStyle(STYLE_NORMAL, ThemeStyles.TacticsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window means only the Compose content is drawn, not the default dialog
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeLayoutBinding.inflate(inflater).root.also {
            // Inflated without a parent, the root has no layout params, so it is made to fill the
            // dialog window.
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the root returned from onCreateView rather than inflating again.
        val binding = ComposeLayoutBinding.bind(view)
        binding.composeView.setContent {
            TacticsTheme {
                FreebetInfoModalComponent(viewModel)
            }
        }
        viewModel.observeViewEffectsOnFragment(this) { action ->
            when (action) {
                FreebetInfoDialogAction.Dismiss -> dismissSafely()
            }
        }
    }

    // Activity-scoped view models are stored in and observed by the host activity, others by this fragment.
    private fun viewModelLazy(): Lazy<FreebetInfoDialogViewModel> = lazy {
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(FreebetInfoDialogViewModel::class.java)
        // In the fragment-scoped case this is null, so both owners below fall back to this
        // fragment.
        val activity = if (isActivityViewModel) requireActivity() else null
        val lifecycleOwner: LifecycleOwner = activity ?: this
        val storeOwner: ViewModelStoreOwner = activity ?: this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            // Ignores key, modelClass and handle and returns the injected factory's instance, cast
            // to the T the provider asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create() as FreebetInfoDialogViewModel as T
        }
        // The provider keeps one instance per class in storeOwner's store, so the factory runs
        // only when none is stored yet.
        val providedViewModel: FreebetInfoDialogViewModel? =
            ViewModelProvider(storeOwner, factory)[FreebetInfoDialogViewModel::class.java]
        if (providedViewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${FreebetInfoDialogViewModel::class.java}")
        }
        // Only view models that also observe lifecycles are attached: to the activity lifecycle
        // when activity-scoped, otherwise to each new view lifecycle of this fragment.
        if (providedViewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                lifecycleOwner.lifecycle.addObserver(providedViewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this, Observer { owner ->
                    owner.lifecycle.addObserver(providedViewModel)
                })
            }
        }
        providedViewModel
    }

    companion object {
        fun create() = FreebetInfoDialogFragment()
    }
}
