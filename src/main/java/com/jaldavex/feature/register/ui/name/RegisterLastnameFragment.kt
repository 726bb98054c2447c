/*
 * Shows the last-name registration step as a Compose view and supplies it with two lazily created
 * view models built by injected factories. The factories are injected in onCreate. Each view model
 * is then forced into existence once the fragment reaches ON_CREATE and after that the activity
 * reaches ON_CREATE, unless something reads it earlier. Navigation effects from the screen view
 * model are forwarded to navigate.
 */
package com.jaldavex.feature.register.ui.name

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
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.register.ui.RegisterBaseActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.navigate
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import app.injection2.injectorFromFragment

public class RegisterLastnameFragment : RegisterBaseActivity() {

    /**
     * Set in onCreate by the injector. It must be set before either lazy property is first read,
     * because their factory lambdas call it.
     */
    @Inject
    lateinit var viewModelFactory: RegisterLastnameViewModel.ViewModelComponent

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * The factory ignores the SavedStateHandle. Its store, activity or fragment, depends on
     * whether the class extends ActivityBaseViewModel.
     */
    override val viewBinder: RegisterLastnameViewModel by lazyViewModel(RegisterLastnameViewModel::class.java) {
        viewModelFactory.create()
    }

    override val viewModel: RegisterViewModel by lazyViewModel(RegisterViewModel::class.java) { handle ->
        activityViewModelFactory.create(handle)
    }

    /**
     * Lazily provides a view model, taken from the activity's store for [ActivityBaseViewModel] subclasses
     * and from this fragment's store otherwise, and forces its creation once the activity is created.
     */
    private fun <VM : ViewModel> lazyViewModel(
        viewModelClass: Class<VM>,
        createViewModel: (SavedStateHandle) -> VM
    ): Lazy<VM> {
        val fragment = this
        val lazyValue = lazy {
            // This check chooses both the store owner and the default arguments, so the activity's
            // intent extras or the fragment's arguments seed the handle.
            val fromActivity = ActivityBaseViewModel::class.java.isAssignableFrom(viewModelClass)
            val owner: LifecycleOwner = if (fromActivity) fragment.requireActivity() else fragment
            val defaultArgs = if (fromActivity) fragment.requireActivity().intent.extras else fragment.arguments
            val factory = object : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
                // The cast holds only because ViewModelProvider asks this factory for
                // viewModelClass, the same type createViewModel returns.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    createViewModel(handle) as T
            }
            // ViewModelProvider returns an instance already stored under this class, so
            // createViewModel runs at most once per store.
            val model = checkNotNull(ViewModelProvider(owner as ViewModelStoreOwner, factory)[viewModelClass]) {
                "The ViewModel cannot be provided: $viewModelClass"
            }
            if (model is LifecycleObserver) {
                if (fromActivity) {
                    owner.lifecycle.addObserver(model)
                } else {
                    // This registers the model on every new view lifecycle, so it follows each
                    // view the fragment recreates, for as long as the fragment's own lifecycle is
                    // active.
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                        viewOwner.lifecycle.addObserver(model)
                    }
                }
            }
            model
        }
        // It waits for the fragment's ON_CREATE before touching requireActivity, then for the
        // activity's ON_CREATE. Each observer removes itself so the forcing happens once.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    fragment.lifecycle.removeObserver(this)
                    val activity = fragment.requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the value forces creation. A model already read earlier
                                // is returned unchanged.
                                lazyValue.value
                            }
                        }
                    })
                }
            }
        })
        return lazyValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so the factories are set before the ON_CREATE
        // observers registered at construction can fire.
        injectorFromFragment().injectLastnameFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            TacticsTheme {
                // Passing viewBinder here reads it, so the view model exists by the time the view
                // is built.
                RegisterLastnameComponent(viewBinder)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed from onViewCreated on, with this fragment as the lifecycle owner.
        viewBinder.observeViewEffectsOnFragment(this) {
            when (it) {
                is RegisterViewEffect.Navigation -> navigate(it.navigationViewEffect)
            }
        }
    }

    companion object
}
