/*
 * Shows an in-app message as a full-screen web page with a call-to-action button and a close icon.
 * The launching intent carries the message, and its extras seed the view model's SavedStateHandle
 * through an injected factory. The view model is built on the first lifecycle ON_CREATE, after
 * onCreate has injected the factory, and is registered as a lifecycle observer. On the first
 * resume the web view is configured and the activity subscribes to view states and view effects.
 * States drive the page URL, the button and the error modal, while effects close the screen or
 * hand off a deeplink.
 */
package com.jaldavex.inappmessage.ui.html

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.mission.injectorForActivity
import app.ui.binding.IconButtonBinding
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.compose.error.ErrorModal
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.sdk.extension.setOnClick
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject

class HtmlFullscreenActivity : LocalizedActivity() {

    companion object {

        /**
         * Stores the message in the intent through the view model's helper, so the view model
         * later reads it from its saved-state extras.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage) =
            Intent(context, HtmlFullscreenActivity::class.java).apply {
                HtmlFullscreenViewModel.putInAppMessage(this, inAppMessage)
            }
    }

    @Inject
    lateinit var viewModelFactory: HtmlFullscreenViewModel.Factory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Lazy so that creation waits until viewModelFactory has been injected; touching it before
     * injection in onCreate would throw on the uninitialized lateinit.
     */
    private val viewModel by lazy {
        val model = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(handle) as T
            }
        )[HtmlFullscreenViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${HtmlFullscreenViewModel::class.java}")
        // Lifecycle-aware base view models receive this activity's lifecycle events.
        model.also { base ->
            if (base is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(base)
            }
        }
    }

    /**
     * Registered at construction; ON_CREATE reaches it after onCreate, so injection has already
     * run when the view model is forced.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // make sure to initialize the view-model from the first lifecycle state
                    viewModel
                    // then remove the observer for this specific logic
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val binding by lazy { IconButtonBinding.inflate(layoutInflater) }

    private var observersAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        injectorForActivity().injectHtml(this)
    }

    override fun onResume() {
        super.onResume()
        // Resume repeats on every return to the foreground; the flag keeps web view setup,
        // observers and click listeners from being registered twice.
        if (observersAdded) return
        observersAdded = true

        binding.webView.webViewClient = HtmlFullscreenWebViewClient()
        binding.webView.settings.javaScriptEnabled = true

        viewModel.observeViewStatesOnActivity(this) { state ->
            state.url?.let { binding.webView.loadUrl(it) }
            binding.button.apply {
                setVisible(state.isCtaVisible)
                // A null CTA leaves the previous button text in place.
                state.cta?.let { text = it }
            }
            binding.composeView.setContent {
                TacticsTheme {
                    // Content is replaced on each state, so the modal disappears once the flag
                    // clears.
                    if (state.isErrorModalVisible) {
                        ErrorModal { viewModel.onDismissClicked() }
                    }
                }
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                HtmlFullscreenEffect.Dismiss -> finish()
                is HtmlFullscreenEffect.Deeplink -> deeplinkNavigator.handleDeeplink(
                    this,
                    Deeplink(uriString = viewEffect.uri)
                )
            }
        }

        binding.button.setOnClick(viewModel::onCtaClicked)
        binding.iconButton.setOnClick(viewModel::onCloseClicked)

    }
}
