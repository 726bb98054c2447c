package com.jaldavex.androidsportmodule.features.mailbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.androidsportmodule.core.webview.SportWebClient
import com.jaldavex.androidsportmodule.core.webview.WebViewPresenter
import com.jaldavex.androidsportmodule.features.publicwebpage.UniversalLinkWebViewClient
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.isDarkMode
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import modules.ModuleComponentProvider
import resources.R

class MailBoxActivity : BaseSportWebActivity() {

    private val useToolbar: Boolean = true

    lateinit var headerViewModelFactory: TitleHeaderViewModel.Factory
    lateinit var deeplinkNavigator: DeeplinkNavigator
    lateinit var mailboxViewModel: MailBoxViewModel

    private val webViewModel: Lazy<MailBoxViewModel> =
        lazy {
            mailboxViewModel
        }

    private val titleHeaderViewModel: Lazy<TitleHeaderViewModel> =
        lazy {
            val factory =
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        val viewModel =
                            headerViewModelFactory.create(
                                TitleHeaderConfiguration(
                                    displayTitle = true,
                                    title = getString(R.string.mailbox_title),
                                    leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                                )
                            )
                        @Suppress("UNCHECKED_CAST")
                        return viewModel as T
                    }
                }
            val viewModel =
                ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
                    ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel)
            }
            viewModel
        }

    init {
        // Creates the header view model as soon as the activity is created
        @Suppress("LeakingThis")
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        titleHeaderViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    private fun checkInterceptUniversalLinks(url: String): Boolean {
        val deeplink = Deeplink(url)
        val shouldDisplayInApp =
            deeplinkNavigator.isHandledDeeplink(deeplink) &&
                mailboxViewModel.isNotMailboxUrl(url = url, darkMode = this.isDarkMode)

        if (shouldDisplayInApp) {
            deeplinkNavigator.handleDeeplink(this, deeplink)
        }

        return shouldDisplayInApp
    }

    override fun createWebClient(progressBar: ProgressBar): SportWebClient =
        UniversalLinkWebViewClient(
            binding.sportWebViewLoader,
        ) { url -> checkInterceptUniversalLinks(url = url) }

    override val isBackNavigationOverridden: Boolean
        get() = useToolbar

    override val webViewController: WebViewController
        get() = webViewModel.value
    override val headerViewModel: TitleHeaderViewModel
        get() = titleHeaderViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector
            .inject(this)
        super.onCreate(savedInstanceState)
        this.setSecureFlag()
    }

    override fun onResume() {
        super.onResume()
        mailboxViewModel.reload()
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent =
            Intent(
                context,
                MailBoxActivity::class.java,
            )
    }
}
