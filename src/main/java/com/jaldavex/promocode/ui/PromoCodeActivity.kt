/*
 * Hosts the promo code screen: it injects its factories, renders PromoCodeComponent inside
 * TacticsTheme, and finishes itself when the view model sends a Dismiss effect. Two view models,
 * one for the promo code and one for the title header, are built lazily through saved-state
 * factories that delegate to injected factories. A one-shot lifecycle observer forces each one
 * into existence at ON_CREATE.
 */
package com.jaldavex.promocode.ui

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
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Inject
import promocode.getPromocodeInjector
import resources.R

class PromoCodeActivity : LocalizedActivity() {

    private val promoCodeViewModel: PromoCodeViewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var viewModelFactory: PromoCodeViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before anything touches promoCodeViewModel, because the lazy factory
        // reads viewModelFactory, which stays uninitialized until this call.
        getPromocodeInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                PromoCodeComponent(promoCodeViewModel)
            }
        }
        // A Dismiss effect, sent when the user taps dismiss, ends the activity.
        promoCodeViewModel.observeViewEffectsOnActivity(this) { dismissAction ->
            when (dismissAction) {
                is PromoCodeDismissActions.Dismiss -> finish()
            }
        }
    }

    /**
     * ViewModelProvider keeps the instance in the activity's ViewModelStore, so after a
     * configuration change the existing view model is returned and the factory is not called
     * again.
     */
    private val viewModelLazy: Lazy<PromoCodeViewModel> = lazy {
        // The key and SavedStateHandle are ignored because the injected factory takes no
        // arguments, so the intent extras never reach the view model.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this, factory)[PromoCodeViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${PromoCodeViewModel::class.java}" }
        // Each new activity instance adds the retained view model as an observer of its own
        // lifecycle.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as PromoCodeViewModel
    }

    init {
        // Creates the view model once the activity reaches ON_CREATE, then stops observing.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    private val titleHeaderViewModelLazy: Lazy<TitleHeaderViewModel> = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The header shows a title from string resources and a back button; getString
                // needs the activity's context, which is ready once ON_CREATE fires.
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(R.string.promocode_title_bar_text),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                    ),
                ) as T
            }
        }
        val viewModel: ViewModel? = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel as TitleHeaderViewModel
    }

    init {
        // Creates the title header view model once the activity reaches ON_CREATE, then stops observing.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Nothing else in this class reads this lazy, so this forced read is what
                        // creates the header view model and puts it in the activity's
                        // ViewModelStore.
                        titleHeaderViewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    companion object {
        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, if the screen is already in the task, the activities above
         * it are finished instead of a second copy being stacked.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PromoCodeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
