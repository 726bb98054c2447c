/*
 * Hosts the winnings screen by building a Compose UI around WinningsViewModel, which receives the
 * logo header view model. It turns the view model's navigation effects into finishing, a share
 * chooser or a toast. Both view models are created lazily through saved-state factories seeded
 * from the launch intent's extras, so arguments packed by createIntent reach their
 * SavedStateHandle. Injection in onCreate must run before either lazy property is first read,
 * because the factories read the injected lateinit fields.
 */
package com.jaldavex.feature.winnings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.errors2.reportThrowable
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderTitle
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackdrop
import config.AnalyticsScreen
import config.ResourceIds
import feature.winnings.getWinningsInjector
import javax.inject.Inject

class WinningsActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: WinningsViewModel.Factory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    private val winningsViewModel: WinningsViewModel by lazy {
        // The factory ignores key and modelClass and always builds a WinningsViewModel from the
        // SavedStateHandle and the logo header view model, so the first access here also creates
        // logoHeaderViewModel.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle, logoHeaderViewModel) as T
        }
        // ViewModelProvider calls the factory only on the first lookup for this owner and returns
        // the existing instance afterwards, such as after a configuration change.
        val viewModel: ViewModel = ViewModelProvider(this, factory).get(WinningsViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${WinningsViewModel::class.java}" }
        // A base view model observes this activity's lifecycle; because the property is lazy, it
        // is registered once per activity instance.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as WinningsViewModel
    }

    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        // The header has a transparent backdrop and a title read from string resources, so this
        // needs a ready context; in this code it is first read from onCreate onward.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                logoHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(
                        type = ToolbarBackdrop.Transparent,
                        true,
                        LogoHeaderTitle.TextTitle(getString(ResourceIds.logoHeaderTitle)),
                    ),
                ) as T
        }
        val viewModel: ViewModel = ViewModelProvider(this, factory).get(LogoHeaderViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as LogoHeaderViewModel
    }

    init {
        // View models are created as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Each observer removes itself after the first ON_CREATE, so the bare property
                // read runs once and only forces the lazy initializer.
                if (event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    winningsViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before either view model is read, because their factories use the injected
        // fields.
        getWinningsInjector().inject(this)
        setContent {
            TacticsTheme(false) {
                WinningsScreenComponent(winningsViewModel)
            }
        }
        setSystemBarsColor(AnalyticsScreen.systemBarsColor)
        winningsViewModel.observeViewEffectsOnActivity(this@WinningsActivity) { viewEffect ->
            when (viewEffect) {
                WinningsNavigation.Close -> finish()
                is WinningsNavigation.OpenShareActivity -> {
                    // If the chooser cannot be started, for example when no activity matches, the
                    // exception is reported and the screen keeps running.
                    try {
                        startActivity(
                            Intent.createChooser(
                                viewEffect.intent,
                                resources.getText(StickerResources.shareChooserTitle),
                            ),
                        )
                    } catch (exception: Exception) {
                        exception.reportThrowable()
                    }
                }
                WinningsNavigation.Dismiss -> Toast
                    .makeText(this, StickerResources.toastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * getIntent() still returns the launching intent because it is not replaced here, so the view
     * model sees the new intent only through OnNewIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        winningsViewModel.onAction(WinningsEvent.OnNewIntent(this, intent))
    }

    companion object Navigator {
        /**
         * cameFromBet goes into the extras that the factories above pass to SavedStateHandle as
         * its defaults.
         */
        fun createIntent(context: Context, cameFromBet: Boolean): Intent = Intent(context, WinningsActivity::class.java).apply {
            putExtras(WinningsViewModel.createSavedStateArgs(cameFromBet).toBundle())
        }
    }
}
