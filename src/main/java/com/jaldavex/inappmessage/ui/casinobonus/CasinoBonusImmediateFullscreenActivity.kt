/*
 * Hosts the immediate casino-bonus message as a Compose screen and forwards the view model's
 * navigation effects to the activity. The launch intent carries the message as an extra, and those
 * extras seed the SavedStateHandle that the Dagger-assisted factory receives. The view model is
 * created lazily, which means viewModelFactory must be injected in onCreate before anything reads
 * viewModel.
 */
package com.jaldavex.inappmessage.ui.casinobonus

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
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.sdk.extension.handleDeeplink
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.mission.injectorForActivity
import javax.inject.Inject

class CasinoBonusImmediateFullscreenActivity : LocalizedActivity() {

    @Inject lateinit var viewModelFactory: CasinoBonusImmediateFullscreenViewModel.Factory

    /**
     * Intent extras become the SavedStateHandle defaults, so the message put by createIntent is
     * visible to the view model; ViewModelProvider returns the same instance across configuration
     * changes.
     */
    private val viewModel: CasinoBonusImmediateFullscreenViewModel by lazy {
        val extras = intent.extras
        val factory = object : AbstractSavedStateViewModelFactory(this, extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(handle) as CasinoBonusImmediateFullscreenViewModel as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[CasinoBonusImmediateFullscreenViewModel::class.java]
        checkNotNull(viewModel) {
            "The ViewModel cannot be provided: ${CasinoBonusImmediateFullscreenViewModel::class.java}"
        }
        // Base view models also observe the activity lifecycle.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        // Creates the view model once the activity is created, then stops observing.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the lazy property forces creation if onCreate has not already done
                    // so.
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent and observeViewEffectsOnActivity, both of which read
        // viewModel; an earlier read hits the uninitialised lateinit factory.
        injectorForActivity().injectCasinoBonusImmediate(this)
        setContent {
            TacticsTheme {
                CasinoBonusImmediateFullscreenComponent(viewModel)
            }
        }

        // CloseEvent ends the activity, while deeplink events are opened from this activity.
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                NavigationEvent.CloseEvent -> finish()
                is NavigationEvent.GoToDeeplinkEvent -> it.handleDeeplink(this)
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent and attaches the message through the view model's companion
         * helper.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent = Intent(context,CasinoBonusImmediateFullscreenActivity::class.java).apply {
            CasinoBonusImmediateFullscreenViewModel.putInAppMessage(this,inAppMessage)
        }
    }
}
