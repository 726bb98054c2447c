/*
 * Shows a web page inside a sport-module activity whose base class reads a web controller and a
 * toolbar header view model from this subclass. onCreate injects the factory fields first and then
 * hands control to the base activity, whose reads of webViewController and headerViewModel resolve
 * the lazy view models. Each view model is built on its first read, or at the latest when the
 * lifecycle reports ON_CREATE. When it is an ActivityBaseViewModel, it is also added as a
 * lifecycle observer. The companion builds launch intents, and their extras become the saved state
 * that the web view model reads its url parameters from.
 */
package com.jaldavex.androidsportmodule.features.notificationweb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import modules.ModuleComponentProvider
import javax.inject.Inject
import app.sport.LegalPageType

class NotificationWebActivity : BaseSportWebActivity() {

    @Inject
    lateinit var notificationWebViewModelFactory: NotificationWebViewModel.Factory

    /**
     * ViewModelProvider returns the instance already stored for this activity if one exists, so
     * the factory runs only when none does. Intent extras passed as default args seed the
     * SavedStateHandle the web view model reads. The trailing also applies to the Lazy object
     * itself, not to the view model, so the ON_CREATE hook is registered while the activity is
     * being constructed.
     */
    private val notificationWebViewModel: NotificationWebViewModel by lazy {
        val viewModel: NotificationWebViewModel? = ViewModelProvider(
            this,
            NotificationWebViewModelSavedStateFactory(this, intent.extras)
        ).get(NotificationWebViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${NotificationWebViewModel::class.java}" }
        // Registering happens inside the lazy block, so each view model is added as an observer at
        // most once per activity instance.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { initializeOnCreate(it) }

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    /**
     * Same creation pattern as the web view model, but its factory ignores the saved state and
     * default args.
     */
    private val mainHeaderViewModel: MainHeaderViewModel by lazy {
        val viewModel: MainHeaderViewModel? = ViewModelProvider(
            this,
            MainHeaderSavedStateFactory(this, intent.extras)
        ).get(MainHeaderViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { initializeOnCreate(it) }

    override val webViewController: WebViewController
        get() = notificationWebViewModel

    override val isHeaderInitiallyHidden = true

    override val headerViewModel: MainHeaderViewModel
        get() = mainHeaderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the lazy view models read the injected
        // factories, and they can be created as soon as the base class touches webViewController or
        // headerViewModel.
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        super.onCreate(savedInstanceState)
        setSecureFlag()
    }

    // Creates the lazy value once the activity reaches ON_CREATE, then stops observing
    private fun initializeOnCreate(viewModelLazy: Lazy<*>) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Other events are ignored, so the observer stays attached until ON_CREATE
                // arrives. If the lazy value was already read earlier, reading value again just
                // returns the cached instance. Removing the observer inside the callback keeps
                // this to a single call.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private inner class MainHeaderSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Key, class and handle are unused, so every request yields the same fixed toolbar
         * configuration. The unchecked cast to T holds because this factory is only handed to the
         * provider that asks for MainHeaderViewModel.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) =
            mainHeaderViewModelFactory.create(
                JaldavexToolbarConfiguration(
                    JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                    balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                    userState = JaldavexToolbarConfiguration.ElementState.SELECTED,
                    myBetsState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                )
            ) as T
    }

    private inner class NotificationWebViewModelSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Passes the handle, already seeded from intent extras, to the injected factory so the
         * view model can read its url, suffix and content id keys.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) =
            notificationWebViewModelFactory.create(handle) as T
    }

    companion object{
        /**
         * Leaves the direct url null, so fetchUrl resolves the page from urlSuffix and contentId.
         * A null contentId makes it fall back to an empty string.
         */
        fun createIntent(
            context: Context,
            urlSuffix: LegalPageType,
            contentId: Long?
        ) =
            Intent(context, NotificationWebActivity::class.java).apply {
                putExtras(NotificationWebViewModel.createUrlParams(url = null, urlSuffix = urlSuffix, contentId = contentId).toBundle())
            }

        /**
         * A non-null url takes precedence in fetchUrl. A null url with no suffix or content id
         * ends up as an empty string.
         */
        fun createIntentForUrl(
            context: Context,
            url: String?
        ) =
            Intent(context, NotificationWebActivity::class.java).apply {
                putExtras(NotificationWebViewModel.createUrlParams(url = url, urlSuffix = null, contentId = null).toBundle())
            }
    }
}
