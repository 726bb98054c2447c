/*
 * Shows the gender step of registration as a Compose view, backed by two view models built from
 * injected factories. onCreate injects those factories before super.onCreate, so they are set
 * before viewModelLazy's lifecycle observers create the models. Each model's scope, activity or
 * fragment, depends on its class at runtime. The gender model feeds the UI, and its navigation
 * effects are forwarded to navigate once the view exists.
 */
package com.jaldavex.feature.register.ui.gender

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

class RegisterGenderFragment : RegisterBaseActivity() {

    @Inject
    lateinit var viewModelFactory: RegisterGenderViewModel.Dependencies

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.Factory

    /**
     * Runs during construction, so the lifecycle observer is registered right away, while
     * viewModelFactory is only read later, once the model is created.
     */
    private val genderViewModelDelegate =
        viewModelLazy<RegisterGenderViewModel> {
            // The SavedStateHandle is ignored here.
            viewModelFactory.create()
        }

    /**
     * The handle's defaults come from the activity intent extras when activity-scoped, otherwise
     * from the fragment arguments.
     */
    private val registerViewModelDelegate =
        viewModelLazy<RegisterViewModel> { savedStateHandle ->
            activityViewModelFactory.create(savedStateHandle)
        }

    override val viewModel: RegisterViewModel
        get() = registerViewModelDelegate.value

    override val viewBinder: RegisterGenderViewModel
        get() = genderViewModelDelegate.value

    /**
     * Lazily provides a view model scoped to the activity when it is an [ActivityBaseViewModel],
     * otherwise to this fragment, and forces its creation once the activity is created.
     */
    private inline fun <reified VM : ViewModel> viewModelLazy(
        crossinline createViewModel: (SavedStateHandle) -> VM
    ): Lazy<VM> {
        val delegate = lazy {
            // Decided from the reified type, so each call site can get a different scope.
            val activityScoped = ActivityBaseViewModel::class.java.isAssignableFrom(VM::class.java)
            val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
            val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
            // The saved-state owner is picked by the same rule as the store owner, so handle and
            // store share one scope.
            val factory = object : AbstractSavedStateViewModelFactory(if (activityScoped) requireActivity() else this@RegisterGenderFragment, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast holds because the provider requests VM::class.java, the type
                    // createViewModel returns.
                    @Suppress("UNCHECKED_CAST")
                    return createViewModel(handle) as T
                }
            }
            // ViewModelProvider caches per store and class, so a later request for the same type
            // and owner gets the stored instance without calling this factory.
            val model = ViewModelProvider(owner as ViewModelStoreOwner, factory).get(VM::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
            if (model is LifecycleObserver) {
                if (activityScoped) {
                    owner.lifecycle.addObserver(model)
                } else {
                    // Bound to the fragment's lifecycle; each new view lifecycle gets the model
                    // added, so it follows view recreation.
                    viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                        lifecycleOwner.lifecycle.addObserver(model)
                    }
                }
            }
            model
        }
        // One-shot: after the fragment's ON_CREATE it observes the activity; if the activity is
        // already created, LifecycleRegistry replays ON_CREATE at once, so the model is built
        // immediately.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    this@RegisterGenderFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                delegate.value
                            }
                        }
                    })
                }
            }
        })
        return delegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, because the fragment's ON_CREATE event, which starts model
        // creation, reads the injected factories.
        injectorFromFragment().injectGenderFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading viewBinder here also creates the gender model if nothing has forced it yet.
        return createComposeView {
            TacticsTheme {
                RegisterGenderComponent(viewBinder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Navigation effects are handled, each passed to navigate.
        viewBinder.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                is RegisterViewEffect.Navigation -> navigate(effect.navigationViewEffect)
            }
        }
    }

    companion object
}
