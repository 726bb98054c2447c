/*
 * Shows a full-screen notice that this build is unsupported, which the Back key cannot dismiss.
 * onCreate injects the factory, then sets Compose content. Its buttons make the view model emit
 * OpenUrl effects, and the activity opens each URL and then finishes.
 */
package com.jaldavex.feature.splash.ui.incompatible

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.update.ui.UpdateEffect
import feature.splash.injection.SplashInjectorProvider
import javax.inject.Inject

class IncompatibleBuildActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: IncompatibleBuildViewModel.ViewModelFactory

    /**
     * The lambda reads the lateinit factory, so the view model must not be touched before
     * injection runs in onCreate.
     */
    private val viewModel: IncompatibleBuildViewModel by viewModel { viewModelFactory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as SplashInjectorProvider).splashInjector.injectIncompatibleBuild(this)

        // An empty callback swallows every back press, so the user can leave only through the
        // screen's buttons.
        onBackPressedDispatcher.addCallback { /* no-op to consume keyBack */ }

        setContent {
            TacticsTheme {
                IncompatibleBuildComponent(
                    viewModel = viewModel
                )
            }
        }

        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is UpdateEffect.OpenUrl -> {
                    this.openUrl(it.url)
                    // Closing after the link opens means the user does not return to this blocking
                    // screen.
                    finish()
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras because the screen needs no input.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, IncompatibleBuildActivity::class.java)
    }
}
