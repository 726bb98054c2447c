/*
 * Hosts the regulation limits screen as Compose UI driven by a RegulationLimitsViewModel, which is
 * built on top of a PlBasicLimitsViewModel; a title header view model is set up the same way.
 * Dependencies are injected in onCreate, and each view model is created lazily through a
 * saved-state factory seeded with the intent extras. Each one is also forced into existence at
 * ON_CREATE. View effects from the regulation view model either finish the screen or go to
 * deposit, and back presses are routed to that view model.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Inject
import app.lifecycle.ActivityTracker
import app.injection2.injectorFromActivity

class RegulationActivity :
    LocalizedActivity()
{
    companion object {
        /**
         * Whatever putRegulationToken stores in the intent's extras reaches the view models,
         * because lazyViewModel passes intent.extras as the default arguments of each
         * SavedStateHandle.
         */
        fun createIntent(context: Context, params: String?): Intent =
            Intent(context, RegulationActivity::class.java)
                .apply {
                    RegulationLimitsViewModel.putRegulationToken(this, params)
                }
    }

    @Inject internal lateinit var navigator: ActivityTracker
    @Inject internal lateinit var plBasicLimitsViewModelFactory: PlBasicLimitsViewModel.State
    @Inject internal lateinit var viewModelFactory: RegulationLimitsViewModel.Factory
    @Inject internal lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    private val plBasicLimitsViewModelHolder = lazyViewModel {
        plBasicLimitsViewModelFactory.create()
    }

    private val plBasicLimitsViewModel: PlBasicLimitsViewModel
        get() = plBasicLimitsViewModelHolder.value

    /**
     * Building this view model reads plBasicLimitsViewModel first, so the PL view model is always
     * created before it and is passed in as a dependency.
     */
    private val regulationLimitsViewModelHolder = lazyViewModel { handle ->
        viewModelFactory.create(
            handle,
            plBasicLimitsViewModel = plBasicLimitsViewModel,
        )
    }

    private val regulationLimitsViewModel: RegulationLimitsViewModel
        get() = regulationLimitsViewModelHolder.value

    private val titleHeaderViewModelHolder = lazyViewModel {
        titleHeaderViewModelFactory.create(
            headerConfiguration = TitleHeaderConfiguration(
                displayLeftButton = false,
            ),
        )
    }

    // Builds the view model lazily through a saved-state factory and forces its creation on ON_CREATE.
    private inline fun <reified VM : ViewModel> lazyViewModel(
        crossinline createViewModel: (SavedStateHandle) -> VM,
    ): Lazy<VM> {
        // Deferring the factory is required because property initializers run during construction,
        // before the activity has an intent or a saved-state registry to hand to the factory.
        val holder = lazy {
            val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return createViewModel(handle) as T
                }
            }
            // The provider keys the instance by class in the activity's ViewModelStore, so after a
            // configuration change the existing instance is returned and createViewModel is not
            // called again.
            val viewModel = checkNotNull(ViewModelProvider(this, factory)[VM::class.java]) {
                "The ViewModel cannot be provided: ${VM::class.java}"
            }
            // A newly added observer is brought up to the current lifecycle state, so a view model
            // created late still receives the earlier events.
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel)
            }
            viewModel
        }
        // This observer is registered during construction, one per lazyViewModel call, in
        // declaration order.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    holder.value
                    // The observer removes itself after the first ON_CREATE, because it only needs
                    // to force creation once.
                    lifecycle.removeObserver(this)
                }
            }
        })
        return holder
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DeprecatedCallableAddReplaceWith")
    override fun onBackPressed() {
        // Because super is not called, the system does not close the screen here; the activity
        // finishes only when the view model emits Close.
        regulationLimitsViewModel.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any view model is read, since the factories are lateinit and
        // reading them earlier would throw.
        injectorFromActivity().injectRegulationActivity(this)

        setContent {
            TacticsTheme {
                RegulationLimitsComponent(
                    viewModel = regulationLimitsViewModel,
                )
            }
        }
        // This is the first read of regulationLimitsViewModel, so it creates both that view model
        // and the PL view model.
        regulationLimitsViewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is RegisterEvent.Close -> finish()
                is RegisterEvent.NavigateToDeposit -> {
                    navigator.createIntentForDepositActivity(this)

                    // The regulation screen finishes after the deposit navigation call, so it is
                    // not left behind it.
                    finish()
                }
            }
        }
    }
}
