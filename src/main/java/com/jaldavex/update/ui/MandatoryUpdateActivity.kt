/*
 * Shows a mandatory update screen that back presses cannot dismiss. createIntent stores the update
 * URL in the intent extras. createViewModel turns those extras into the SavedStateHandle that the
 * view model reads. When the view model emits OpenUpdateUrl, the activity opens that URL and
 * finishes. viewModelFactory has to be injected before the lazy viewModel is first read, and
 * onCreate does this by injecting before setContent and before the effect observer touch it.
 */
package com.jaldavex.update.ui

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
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.update2.getUpdateInjector
import javax.inject.Inject

class MandatoryUpdateActivity : LocalizedActivity() {

    // It ensures that is not possible to back from MandatoryUpdateActivity.
    @Suppress("EmptyFunctionBlock")
    override fun onBackPressed() {}

    /**
     * This field is set by getUpdateInjector().inject in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MandatoryUpdateActivityViewModel.Factory

    /**
     * The view model is lazy so that it is not built before injection has filled viewModelFactory.
     */
    private val viewModel: MandatoryUpdateActivityViewModel by lazy {
        createViewModel(this)
    }

    init {
        // This observer forces the view model to be created once the ON_CREATE event arrives, even
        // if nothing has read it yet.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    @Suppress("UnusedExpression")
                    viewModel
                    // The observer removes itself after the first ON_CREATE, so the forced access
                    // runs once per activity instance.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getUpdateInjector().inject(this)
        setContent {
            TacticsTheme {
                MandatoryUpdateComponent(viewModel)
            }
        }
        viewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is MandatoryUpdateEffect.OpenUpdateUrl -> {
                    openUrl(effect.url)
                    // Finishing after openUrl takes this screen off the back stack once the user
                    // is sent to the URL.
                    finish()
                }
            }
        }
    }

    private fun createViewModel(owner: MandatoryUpdateActivity): MandatoryUpdateActivityViewModel {
        // Passing intent.extras as default arguments makes the URL stored by createIntent readable
        // through the handle.
        val factory = object : AbstractSavedStateViewModelFactory(owner, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The cast is unchecked because modelClass is ignored. This factory always returns
                // MandatoryUpdateActivityViewModel, which is the only class requested from it.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val viewModel = ViewModelProvider(owner, factory)[MandatoryUpdateActivityViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MandatoryUpdateActivityViewModel::class.java}")
        if (viewModel is ActivityBaseViewModel<*, *>) {
            // Registering the view model lets it receive this activity's lifecycle events.
            owner.lifecycle.addObserver(viewModel)
        }
        return viewModel
    }

    companion object {
        /**
         * The extra's key is private to the view model, so intents for this screen should be built
         * here.
         */
        fun createIntent(context: Context, updateUrl: String): Intent = Intent(context, MandatoryUpdateActivity::class.java).apply {
            MandatoryUpdateActivityViewModel.putUpdateUrl(this, updateUrl)
        }
    }
}
