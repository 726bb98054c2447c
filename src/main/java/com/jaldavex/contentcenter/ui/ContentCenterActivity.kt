/*
 * Hosts a screen that shows either a refreshable article list or an empty screen with a retry
 * button, driven by ContentCenterViewModel. Both view models are built lazily through saved-state
 * factories that call injected factories, so injection in onCreate must run before either is first
 * read. View states from the content view model set the refresh layout, the empty group and the
 * list controller. Its effects lead to back navigation, the injected handler, deeplinks or
 * external URLs. Effects from the title header view model either finish the activity or pass back
 * presses to the content view model.
 */
package com.jaldavex.contentcenter.ui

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
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.contentcenter.ContentCenterStrings
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigation
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import resources.handledComponent
import javax.inject.Inject
import recycler.InsetItemDecoration
import app.contentcenter.binding.ContentCenterLayoutBinding

class ContentCenterActivity : LocalizedActivity() {

    @Inject
    lateinit var navigator: ContentCenterActivityHandler

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var viewModelFactory: ContentCenterViewModel.ContentCenterViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    private val binding by lazy { ContentCenterLayoutBinding.inflate(layoutInflater) }

    private val viewModel: ContentCenterViewModel by lazy {
        // The factory ignores the key, class and SavedStateHandle it is given and always returns
        // viewModelFactory.create(), so the unchecked cast holds only because the requested class
        // is ContentCenterViewModel.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create() as T
        }
        val model = ViewModelProvider(this, factory).get(ContentCenterViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: ${ContentCenterViewModel::class.java}" }
        // Only an ActivityBaseViewModel is added as a lifecycle observer. This runs once, when the
        // lazy value is first computed.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }.also { lazyViewModel ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value forces the lazy block to run. Removing the observer afterwards
                    // keeps it from running again on later lifecycle events.
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        // This configuration is built only when the provider has no stored instance, so after a
        // configuration change the existing TitleHeaderViewModel keeps its title and back button.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(ContentCenterStrings.titleRes),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
        }
        val model = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }.also { lazyViewModel ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must come before the viewModel read below, because the lazy block dereferences
        // the lateinit viewModelFactory. Reading it any earlier would throw an
        // uninitialized-property exception.
        handledComponent
            .inject(this)

        val listController =
            viewModel.createListController(lifecycle)

        // Each state sets both visibilities, so the article list and the empty group follow their
        // two flags independently.
        viewModel.observeViewStatesOnActivity(this) {

            binding.refreshLayout.isRefreshing = it.isRefreshing
            binding.refreshLayout.setVisible(it.displayArticleList)
            binding.contentGroup.setVisible(it.displayEmptyScreen)
            listController.setData(it)
        }

        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                ContentCenterEffect.Back -> onBackPressedDispatcher.onBackPressed()
                // Retry is handed to the injected navigator with this activity. It is not handled
                // by the view model.
                ContentCenterEffect.Retry -> navigator.handleActivity(this@ContentCenterActivity)
                is ContentCenterEffect.OpenInternalLink -> deeplinkNavigator.handleDeeplink(this@ContentCenterActivity, Deeplink(it.deeplink))
                is ContentCenterEffect.OpenExternalLink -> openUrl(it.url)
            }
        }

        with(binding.recyclerView) {
            // The controller comes from the view model and is tied to this lifecycle. States push
            // data into it through setData above.
            setController(listController)
            // GUESS: the items' inset is the design system's container padding (ContentCenterIcons.iconRes is a
            // drawable: read as a dimension it threw).
            addItemDecoration(InsetItemDecoration(resources.getDimensionPixelSize(designsystem.Dimens.containerPadding)))
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        // The action button is the retry control on the empty screen.
        binding.actionButton.setOnClickListener { viewModel.onRetryClicked() }

        // A toolbar back press goes through viewModel.onBackClicked rather than straight to the
        // dispatcher, so the view model decides what happens. A close action finishes the activity
        // directly.
        titleHeaderViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is ToolbarNavigation.CloseAction -> finish()
                is ToolbarNavigation.BackAction -> viewModel.onBackClicked()
            }
        }
    }

    companion object {

        /**
         * The intent carries no extras, so intent.extras is null and both saved-state factories
         * start without default arguments.
         */
        fun createIntent(context: Context) = Intent(context, ContentCenterActivity::class.java)
    }
}
