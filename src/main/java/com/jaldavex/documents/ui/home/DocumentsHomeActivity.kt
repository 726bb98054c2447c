/*
 * Hosts the documents home screen: a Compose screen driven by a DocumentsHomeViewModel, with a
 * title header and a footer each backed by its own view model. Each view model is built lazily
 * through a saved-state factory that hands the work to an injected factory, and it is registered
 * as a lifecycle observer when it extends ActivityBaseViewModel. onCreate must inject the fields
 * first, because every lazy block reads them. After that it sets the content and sends the home
 * view model's effects either to the navigator or to the base picture flow.
 */
package com.jaldavex.documents.ui.home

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
import com.jaldavex.documents.ui.PictureFlowBaseActivity
import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import injection.Injector
import javax.inject.Inject
import navigation.DocumentsNavigator
import resources.R

internal class DocumentsHomeActivity : PictureFlowBaseActivity() {
    @Inject
    lateinit var viewModelFactory: DocumentsHomeViewModel.DocumentsHomeHost

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    /**
     * ViewModelProvider caches by owner and class, so this factory runs only on the first request
     * for this activity's store. The factory ignores key, class and handle and always builds a
     * header with the home title and a back button. A retained instance, for example after
     * rotation, keeps its original configuration.
     */
    private val titleHeaderViewModel by lazy<TitleHeaderViewModel> {
        val viewModelFactory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return titleHeaderViewModelFactory.create(
                    headerConfiguration = TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(R.string.documents_home_title),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }

        (ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            TitleHeaderViewModel::class.java
        ) ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")).also {
            // LifecycleRegistry replays the events up to the current state to a late observer, so
            // a view model created after ON_CREATE still receives it.
            if (it is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    /**
     * Built like the header view model, but its factory takes no arguments, so the intent extras
     * in the saved state never reach it.
     */
    private val footerViewModel by lazy<FooterViewModel> {
        val viewModelFactory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return footerViewModelFactory.create() as T
            }
        }

        (ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            FooterViewModel::class.java
        ) ?: throw IllegalStateException("The ViewModel cannot be provided: ${FooterViewModel::class.java}")).also {
            if (it is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    /**
     * The extras written here are also the default args of each saved-state factory below, so they
     * show up in the SavedStateHandle given to DocumentsHomeViewModel.
     */
    companion object Launcher {

        // region Intent
        fun createIntent(
            context: Context,
            isHomeAsUpEnabled: Boolean = false
        ): Intent {
            // Without an explicit flag the screen starts with isHomeAsUpEnabled set to false.
            return Intent(context, DocumentsHomeActivity::class.java).putExtras(
                DocumentsHomeViewModel.toArguments(
                    isHomeAsUpEnabled = isHomeAsUpEnabled
                ).toBundle()
            )
        }
    }

    /**
     * The base class reads the screen's view model through this getter, so reading it starts the
     * lazy creation and needs injection to have finished.
     */
    override val viewModel: DocumentsHomeViewModel
        get() = documentsHomeViewModel

    private val documentsHomeViewModel by lazy<DocumentsHomeViewModel> {
        val viewModelFactory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The qualifier picks the injected field rather than the local val of the same
                // name that is being declared.
                return this@DocumentsHomeActivity.viewModelFactory.createViewModel(
                    savedStateHandle = handle,
                ) as T
            }
        }

        (ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            DocumentsHomeViewModel::class.java
        ) ?: throw IllegalStateException("The ViewModel cannot be provided: ${DocumentsHomeViewModel::class.java}")).also {
            if (it is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(it)
            }
        }
    }

    /**
     * Singleton effects match by equality and data-carrying effects match by type, taking the
     * first branch that fits. HomeRefreshAction closes this screen instead of navigating. Anything
     * unmatched goes to the base class picture-flow handler.
     */
    private fun handleViewEffects(viewEffect: DocumentsUiEvent2) {
        when (viewEffect) {
            HomeRefreshAction.INSTANCE -> finish()
            HomeOpenProofAction.INSTANCE -> {
                documentsNavigator.openProof(this@DocumentsHomeActivity)
            }
            HomeDismissAction.INSTANCE -> {
                documentsNavigator.dismiss(this@DocumentsHomeActivity)
            }
            is BalanceHeaderType.Footer -> {
                // The Footer effect's value is passed to openUrl as the link target.
                documentsNavigator.openUrl(this@DocumentsHomeActivity, viewEffect.value)
            }
            is PromoCodeState -> {
                documentsNavigator.openPromoCode(this@DocumentsHomeActivity, viewEffect.value)
            }
            HomeRetryAction.INSTANCE -> {
                documentsNavigator.retry(this@DocumentsHomeActivity)
            }
            HomeBackAction.INSTANCE -> {
                documentsNavigator.goBack(this@DocumentsHomeActivity)
            }
            ActivationCodeAction.OpenIdentity -> documentsNavigator.openIdentity(this)
            ActivationCodeAction.OpenBankAccount -> documentsNavigator.openBankAccount(this)
            else -> onPictureFlowEffect(viewEffect)
        }
    }

    // region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy view models read these lateinit fields, so any access before this call throws
        // UninitializedPropertyAccessException.
        Injector.from(this).inject(this)

        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                DocumentsHomeComponent(viewModel = documentsHomeViewModel)
            }
        }

        // Every effect is cast to DocumentsUiEvent2, so an effect of another type throws
        // ClassCastException here instead of reaching the when.
        documentsHomeViewModel.observeViewEffectsOnActivity(
            activity = this,
            onEffectSent = { handleViewEffects(it as DocumentsUiEvent2) }
        )

        // Reading footerViewModel here creates it, so its ON_CREATE observer below only finds an
        // existing instance.
        footerViewModel.bindFooterNavigation(
            activity = this,
            footerNavigator = footerNavigator
        )

    }

    // Creates each view model once the activity reaches ON_CREATE, then stops observing.
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading the property evaluates the lazy block. onCreate never touches
                        // the header view model, so this observer is what creates it and registers
                        // it for lifecycle events.
                        titleHeaderViewModel
                        // Removing the observer inside its own callback makes it fire once; later
                        // ON_CREATE events, which a new activity instance would have anyway, are
                        // not seen.
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        footerViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // By this point onCreate has already read documentsHomeViewModel, so this
                        // only repeats the lazy read.
                        documentsHomeViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }
    //endregion
}
