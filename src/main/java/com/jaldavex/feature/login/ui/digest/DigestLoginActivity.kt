/*
 * Runs the digest login screen. After injection it builds the activity's view models through the
 * `viewModel` helper, renders `DigestComponent` inside `TacticsTheme`, and turns one-off
 * `DigestEffect`s from the digest view model into navigator calls or `finish()`. The helper wraps
 * each creator in a lazy tied to the activity's `ViewModelProvider`. It also registers an observer
 * that forces the value on ON_CREATE. Injection must come before any lazy is read, because every
 * creator dereferences a lateinit factory.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.feature.login.ui.digest.birthdate.DigestBirthdateViewModel
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanPresenter
import com.jaldavex.feature.login.ui.digest.limits.DigestLimitsPresenter
import com.jaldavex.feature.login.ui.digest.tnc.DigestTncViewModel
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import login.ui.di.getDigestInjector
import javax.inject.Inject
import app.startup.StartupHook

class DigestLoginActivity : LocalizedActivity() {
    @Inject
    internal lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    @Inject
    internal lateinit var digestViewModelFactory: DigestViewModel.DigestViewModelIntent

    @Inject
    internal lateinit var digestTnCViewModelFactory: DigestTncViewModel.DigestTncViewModelCreator

    @Inject
    internal lateinit var digestBirthdateViewModelFactory: DigestBirthdateViewModel.DigestBirthdateViewModelFactory

    @Inject
    internal lateinit var digestLimitsViewModelFactory: DigestLimitsPresenter.Factory

    @Inject
    internal lateinit var digestIbanViewModelFactory: DigestIbanPresenter.DigestIbanPresenterFactory

    @Inject
    internal lateinit var frBasicLimitsViewModelFactory: FrBasicLimitsViewModel.Factory

    @Inject
    internal lateinit var plBasicLimitsViewModelFactory: PlBasicLimitsViewModel.State

    @Inject
    internal lateinit var digestNavigator: StartupHook

    /**
     * These delegates are created when the activity is constructed, but each creator runs only on
     * first read, which must come after `inject`; an earlier read throws because the factory is
     * still uninitialized.
     */
    private val digestViewModel by viewModel {
        digestViewModelFactory.create()
    }
    private val frBasicLimitsViewModel by viewModel {
        frBasicLimitsViewModelFactory.create()
    }
    private val plBasicLimitsViewModel by viewModel {
        plBasicLimitsViewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede `setContent` and the effect subscription, both of which read
        // `digestViewModel` and so run its creator against the injected factory.
        getDigestInjector()
            .inject(this)

        // Never read here: the lifecycle observer creates it once the activity reaches ON_CREATE.
        val logoHeaderViewModel by viewModel {
            logoHeaderViewModelFactory.create(defaultLogoState)
        }
        setContent {
            TacticsTheme {
                DigestComponent(
                    viewModel = digestViewModel,
                    digestTncViewModelFactory = digestTnCViewModelFactory,
                    digestBirthdateViewModelFactory = digestBirthdateViewModelFactory,
                    digestIbanViewModelFactory = digestIbanViewModelFactory,
                    digestLimitsViewModelFactory = digestLimitsViewModelFactory,
                    frBasicLimitsViewModel = frBasicLimitsViewModel,
                    plBasicLimitsViewModel = plBasicLimitsViewModel,
                )
            }
        }
        // Every effect is cast to `DigestEffect`, so an effect of any other type throws a
        // `ClassCastException` here instead of reaching the `else` branch.
        digestViewModel.observeViewEffectsOnActivity(
            activity = this,
            onEffectSent = { onViewEffectReceived(it as DigestEffect) },
        )
    }

    /**
     * Terms keeps this activity on the back stack, document upload removes it after handing off to
     * the navigator, and unlisted effects are ignored.
     */
    private fun onViewEffectReceived(effect: DigestEffect) = when (effect) {
        is DigestEffect.GoToTermsAndConditions -> digestNavigator.initWithContext(this)
        is DigestEffect.GoToIdentityDocumentUpload ->
            digestNavigator.initWithActivity(this).also { finish() }
        is DigestEffect.Close -> finish()
        else -> Unit
    }

    companion object {
        /**
         * One configuration instance shared by every instance of this activity.
         */
        private val defaultLogoState = LogoHeaderConfiguration()

        fun createIntent(context: Context): Intent =
            Intent(context, DigestLoginActivity::class.java)
    }
}

/**
 * Lazily provides a view model built by [creator] through a saved-state factory. The view model is
 * forced into existence when the activity reaches ON_CREATE, and an [ActivityBaseViewModel] also
 * observes the activity lifecycle.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.viewModel(
    crossinline creator: () -> VM,
): Lazy<VM> {
    val activity = this
    val lazyViewModel = lazy {
        val extras = activity.intent.extras
        // The extras seed the `SavedStateHandle`, but `creator` takes no arguments, so the handle
        // it receives goes unused.
        val factory = object : AbstractSavedStateViewModelFactory(activity, extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // `creator` runs only when the provider holds no instance for this key, so a
                // recreated activity gets the retained view model instead of a new one.
                @Suppress("UNCHECKED_CAST")
                return creator() as T
            }
        }
        // The default key comes from the class name, so two delegates of the same VM type in one
        // activity resolve to the same instance.
        val viewModel: VM? = ViewModelProvider(activity, factory)[VM::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${VM::class.java}" }
        // Runs once per lazy, so each activity instance adds the view model as an observer at most
        // once per delegate.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            activity.lifecycle.addObserver(viewModel)
        }
        viewModel
    }
    activity.lifecycle.addObserver(
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading `value` forces creation. The observer then removes itself so that
                    // later events do nothing.
                    lazyViewModel.value
                    activity.lifecycle.removeObserver(this)
                }
            }
        },
    )
    return lazyViewModel
}
