/*
 * Hosts the notification onboarding screen in Compose and routes accept and decline taps to the
 * onboarding view model. The view model's effects drive the flow: Completed closes the activity,
 * and Skipped asks for the notification permission. The permission result, granted or not, then
 * calls onSkip. Both view models come from saved-state factories that call back into this
 * activity's injected factories, so injection must happen before either view model is first read.
 * lazyViewModel forces both view models to be created at ON_CREATE.
 */
package com.jaldavex.push.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderViewModel
import javax.inject.Inject
import push.pushInjector

class NotificationOnboardingActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: NotificationOnboardingViewModel.Factory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    private val viewModel: NotificationOnboardingViewModel by lazyViewModel {
        NotificationOnboardingViewModelFactory(this, intent.extras, this)
    }

    /**
     * Nothing else in this class reads this property, so the ON_CREATE hook in lazyViewModel is
     * the only thing that creates it.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by lazyViewModel {
        LogoHeaderViewModelFactory(this, intent.extras, this)
    }

    /**
     * The launcher is registered as a property initializer during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The granted flag is ignored, so a grant and a denial both lead to onSkip.
            viewModel.onSkip()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit factories are set before
        // anything, including the view model factories, reads them.
        pushInjector.injectNotificationOnboarding(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                NotificationOnboardingComponent(
                    onAcceptClicked = viewModel::onAccept,
                    onDeclineClicked = viewModel::onDecline,
                )
            }
        }
        // At the latest, this is the first read of viewModel, which forces the lazy creation here.
        viewModel.observeViewEffectsOnActivity(
            activity = this,
        ) {
            when (it) {
                OnboardingState.Completed -> finish()
                // Skipped does not finish the activity; it only launches the permission request,
                // whose callback reports back through onSkip.
                OnboardingState.Skipped -> requestNotificationPermission()
            }
        }
    }

    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Provides the view model lazily, forces its creation once the activity reaches ON_CREATE
     * and registers it as a lifecycle observer when it is an [ActivityBaseViewModel].
     */
    private inline fun <reified VM : ViewModel> lazyViewModel(
        crossinline factory: () -> ViewModelProvider.Factory,
    ): Lazy<VM> {
        // The lazy runs its block once, so the factory and the observer registration run only on
        // the first read.
        val viewModelLazy = lazy {
            // ViewModelProvider keeps instances in the activity's store, so the factory is called
            // only when no instance of VM already exists there.
            val provided: VM? = ViewModelProvider(this, factory()).get(VM::class.java)
            if (provided == null) {
                throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
            }
            // Only ActivityBaseViewModel instances are added as lifecycle observers; other view
            // models get no lifecycle events from here.
            if (provided is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(provided as LifecycleObserver)
            }
            provided
        }
        // The observer is added while properties are initialized, so it is already in place when
        // ON_CREATE is dispatched.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        // Removing itself right after the first ON_CREATE keeps the forced
                        // creation a one-time step.
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
        return viewModelLazy
    }

    companion object {
        /**
         * The intent carries no extras, so both factories get null as their default arguments.
         */
        fun createIntent(context: Context) = Intent(context, NotificationOnboardingActivity::class.java)
    }
}
