/*
 * Hosts the first proof-of-address screen: after field injection it renders
 * ProofAddressPage1Component in TacticsTheme and turns the page view model's view effects into
 * navigation. A title header view model and a page view model are built lazily through
 * ViewModelProvider, using factories that call injected creators, so injection must finish before
 * either is first read.
 */
package com.jaldavex.documents.ui.proofaddress.page1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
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
import injection.Injector
import javax.inject.Inject
import navigation.DocumentsNavigator
import strings.Strings

class ProofAddressPage1Activity : LocalizedActivity() {

    /**
     * These observers are added at construction, before onCreate runs, so they catch this
     * activity's first ON_CREATE; each removes itself so it fires only once.
     */
    init {
        // Creates the view models once the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the lazy property is what builds the title header view model, since
                    // nothing in onCreate touches it.
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // If onCreate has already read viewModel, this returns the same instance
                    // cached by the lazy delegate.
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        // ViewModelProvider calls create only when no instance is retained for this class, so
        // after a configuration change the existing header model and its title are reused; key and
        // handle are ignored.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(Strings.proofAddressTitle),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                    )
                ) as T
            }
        }
        val provided: ViewModel? = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
        checkNotNull(provided) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        // A view model of this base type is added as an observer of the lifecycle of each activity
        // instance that first reads the property.
        if (provided is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(provided as LifecycleObserver)
        }
        provided as TitleHeaderViewModel
    }

    private val viewModel: ProofAddressPage1ViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val provided: ViewModel? = ViewModelProvider(this, factory)[ProofAddressPage1ViewModel::class.java]
        checkNotNull(provided) { "The ViewModel cannot be provided: ${ProofAddressPage1ViewModel::class.java}" }
        if (provided is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(provided as LifecycleObserver)
        }
        provided as ProofAddressPage1ViewModel
    }

    /**
     * Set by Injector in onCreate; building viewModel before that would throw, because this
     * lateinit field would still be unset.
     */
    @Inject
    internal lateinit var viewModelFactory: ProofAddressPage1ViewModel.ViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit factories and navigator are set before setContent
        // and the effect observer read viewModel.
        Injector.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                ProofAddressPage1Component(viewModel)
            }
        }
        // Each effect maps to one action: LoadingState.INSTANCE closes the screen, ReadyState
        // advances to the next documents step and ErrorState opens the error screen.
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                ProofAddressPage1State.LoadingState.INSTANCE -> finish()
                is ProofAddressPage1State.ReadyState -> documentsNavigator.navigateToNextStep(this)
                is ProofAddressPage1State.ErrorState -> documentsNavigator.navigateToError(this)
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so both view model factories get null default arguments.
         */
        fun createIntent(context: Context): Intent = Intent(context, ProofAddressPage1Activity::class.java)
    }
}
