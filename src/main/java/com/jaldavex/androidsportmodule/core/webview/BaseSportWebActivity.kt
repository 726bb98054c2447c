/*
 * Hosts a sport web page in an activity and ties an injected JavaScript bridge, a web client and a
 * controller to the screen's lifecycle. onCreate sets the content view, gives the bridge this
 * activity, configures the web view and inflates a toolbar layout chosen by the header view
 * model's type. Effects from the bridge are handled on the main thread until destroy and become
 * dialogs, toolbar changes, intents, navigation or live chat. Controller state is collected only
 * between resume and pause. The activity is also the DepositCallback handed to the web client, and
 * subclasses adjust it through open flags and the controller and header they supply.
 */
package com.jaldavex.androidsportmodule.core.webview

import analytics.BettingAnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.widget.ProgressBar
import com.jaldavex.androidsportmodule.features.deposit.DepositCallback
import com.jaldavex.androidsportmodule.features.deposit.DepositWebViewJsInterface
import com.jaldavex.androidsportmodule.features.icje.IcjeWebViewJsInterface
import com.jaldavex.androidsportmodule.features.webview.SportWebViewJsInterface
import com.jaldavex.feature.payment.ui.DepositConfirmationDialogFragment
import com.jaldavex.feature.payment.ui.WithdrawalConfirmationDialogFragment
import com.jaldavex.livechat.LiveChatLauncher
import com.jaldavex.livechat.UserLiveChat
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.makeGone
import com.jaldavex.sdk.extension.makeInvisible
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.toolbar.BaseHeaderViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.ToolbarLayoutIds
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.bonus.Bonus
import com.jaldavex.user.domain.user.User
import com.jaldavex.webview.BaseWebViewJsInterface
import com.jaldavex.webview.UserWebViewJsInterface
import com.trello.rxlifecycle3.android.ActivityEvent
import databinding.ActivitySportWebBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.payment2.PaymentResultStatus
import app.payment2.WithdrawalMode
import app.payment2.WithdrawalStatus
import resources.StringIds
import app.sport.LegalPageType
import app.message.transientmessage.TransientAppMessage
import app.message.transientmessage.showInRouter
import webnavigation.InAppNavStrategy

/**
 * Abstract base activity hosting the sport web view.
 *
 * Subclasses supply a [WebViewController] and a [BaseHeaderViewModel] for toolbar rendering.
 */
abstract class BaseSportWebActivity :
    LocalizedActivity(),
    DepositCallback {
    /**
     * Source of the logged-in session whose user, if there is one, is passed to live chat.
     */
    @Inject
    lateinit var userManager: SessionManager

    /**
     * Starts the chat from refreshLiveChat.
     */
    @Inject
    lateinit var liveChatHelper: LiveChatLauncher

    @Inject
    lateinit var analyticsTracker: BettingAnalyticsTracker

    /**
     * Asked to open the FAQ legal page when the bridge emits a help center redirect.
     */
    @Inject
    lateinit var navigator: WebViewInitializer

    /**
     * Registered on the web view under the name "Android"; it holds this activity from onCreate
     * until onDestroy and emits the view effects handled in subscribeToViewEffects.
     */
    @Inject
    lateinit var jsInterface: BaseWebViewJsInterface

    /**
     * Checked before live chat opens so that a running picture-in-picture is closed first.
     */
    @Inject
    lateinit var pictureInPictureManager: PictureInPictureManager

    /**
     * Whether the web view uses its cache directory.
     */
    protected open val isCacheEnabled: Boolean = true

    /**
     * Handed to webViewController.checkAccess together with canGoBack when back is pressed.
     */
    open val isNavigationBlocked: Boolean = false

    /**
     * Becomes PageLoadingListener's fade flag, which is passed to showWithFade when a page
     * finishes.
     */
    protected open val isHeaderInitiallyHidden: Boolean = true

    /** Passed to [SportWebView.setNeedOverride]. */
    protected open val isBackNavigationOverridden: Boolean = false

    /**
     * Supplies the session info used as chrome client, the state stream, credential storage and
     * the back-press access check.
     */
    protected abstract val webViewController: WebViewController
    /**
     * Its runtime type picks the toolbar layout in onCreate; any type other than
     * TitleHeaderViewModel or MainHeaderViewModel makes onCreate throw.
     */
    protected abstract val headerViewModel: BaseHeaderViewModel<*, *>

    /**
     * Assigned by createLoadingListener just before setUpWebView attaches it to the web client.
     */
    private var loadingListener: SportWebViewClient.WebViewListener? = null
    /**
     * Used as the message template for stored deposit credentials only when the effect carries
     * none.
     */
    protected open val pendingUrl: String? = null
    /**
     * When non-null, a back press that closes the screen also turns off the exit transition.
     */
    protected open val bonus: Bonus? = null
    /**
     * The first access, through setContentView in onCreate, inflates the layout, and every later
     * access returns that same binding.
     */
    protected val binding by lazy { ActivitySportWebBinding.inflate(layoutInflater) }

    /**
     * DepositCallback hook that SportWebClient calls after a StopLoading event: it steps back in
     * web history, then sets the client's in-app navigation strategy to NONE.
     */
    override fun execute() {
        binding.sportWebView.goBack()
        binding.sportWebView.webClient.setNavigationStrategy(InAppNavStrategy.NONE)
    }

    /**
     * Receives false whenever a page starts loading and the requested value when the bridge
     * toggles the close navigation icon.
     */
    open fun onCloseStateChanged(isClosed: Boolean) {
        // Optional override
    }

    /**
     * Web history is tried first; otherwise super.onBackPressed() and finish() close the screen.
     */
    override fun onBackPressed() {
        // The controller gets both whether the web view has history and whether navigation is
        // blocked, and it decides whether to step back or close.
        if (webViewController.checkAccess(binding.sportWebView.canGoBack(), isNavigationBlocked)) {
            binding.sportWebView.goBack()
        } else {
            super.onBackPressed()
            finish()
            if (bonus != null) {
                // Passing 0 for both animations makes the close instant for screens that were
                // given a bonus.
                @Suppress("DEPRECATION")
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before setUpWebView, which reads views from the binding.
        setContentView(binding.root)
        // The bridge needs the activity before any page can call into it.
        jsInterface.activity = this
        setUpWebView()
        binding.headerStub.apply {
            // For example, a TitleHeaderViewModel gets the back-button toolbar, a
            // MainHeaderViewModel gets the title-view toolbar, and any other type fails
            // immediately.
            layoutResource =
                when (headerViewModel) {
                    is TitleHeaderViewModel -> ToolbarLayoutIds.toolbarBackButton
                    is MainHeaderViewModel -> ToolbarLayoutIds.toolbarTitleView
                    else -> error("${headerViewModel::class.simpleName} is not suppored")
                }
            // A ViewStub can only be inflated once, so this block must run only once per activity.
            inflate()
        }
        // The web view's close request ends the activity.
        binding.sportWebView.setCloseListener { finish() }
    }

    override fun onDestroy() {
        // Clears the back reference so the bridge no longer points at a destroyed activity.
        jsInterface.activity = null
        // Undoes the addJavascriptInterface call in setUpWebView before the web view is destroyed.
        binding.sportWebView.removeJavascriptInterface("Android")
        binding.sportWebView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        webViewController.refresh()
        super.onPause()
    }

    /**
     * Each resume adds a state subscription, bound to the activity's pause.
     */
    override fun onResume() {
        super.onResume()
        webViewController.clearSession()

        binding.sportWebView.release()

        // Binding to PAUSE disposes this subscription on the next pause, so each resume and pause
        // pair has exactly one live subscription.
        webViewController
            .observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent<Any>(ActivityEvent.PAUSE))
            .subscribe {
                // Only ShowDialogMessage is acted on; every other state is ignored.
                when (it) {
                    is WebViewMessage.ShowDialogMessage ->
                        showInRouter(it.appMessage)
                }
            }.discard()
    }

    protected fun setUpWebView() {
        // The cache directory is created if missing because it is passed to the web view's init.
        val cacheDirectory = cacheDir
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }

        // Must run before setListener below, otherwise loadingListener would still be null.
        createLoadingListener()

        with(binding.sportWebView) {
            init(
                createWebClient(progressBar = binding.sportWebViewLoader),
                webViewController,
                cacheDirectory,
                isCacheEnabled,
            )

            webClient.setListener(loadingListener)
        }

        // Lets this web view accept third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.sportWebView, true)
        binding.sportWebView.setNeedOverride(isBackNavigationOverridden)
        // This name must match the one removed in onDestroy.
        binding.sportWebView.addJavascriptInterface(jsInterface, "Android")
        binding.sportWebView.webChromeClient = webViewController.sessionInfo
        // Effects are subscribed once for each setUpWebView call, each subscription lasting until
        // destroy.
        subscribeToViewEffects()
    }

    /**
     * Subclasses may return a different client; it receives the layout's loader progress bar.
     */
    protected open fun createWebClient(progressBar: ProgressBar) = SportWebClient(progressBar)

    /**
     * An override that does not assign loadingListener leaves null to be passed to setListener.
     */
    protected open fun createLoadingListener() {
        loadingListener =
            PageLoadingListener(
                isHeaderInitiallyHidden,
                binding.sportWebView,
                { onCloseStateChanged(isClosed = false) },
            )
    }

    /**
     * The DESTROY binding keeps effect handling alive through pause and resume, unlike the
     * controller state subscription.
     */
    private fun subscribeToViewEffects() {
        jsInterface.viewEffect
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is DepositWebViewJsInterface.ShowDepositSuccess -> {
                        // Success and pending deposits share one fragment tag.
                        DepositConfirmationDialogFragment.newInstance(
                            status = PaymentResultStatus.SUCCESS,
                            amount = viewEffect.amount,
                        ).showFragmentInActivity(this, "DepositConfirmationDialogFragment")
                    }
                    is DepositWebViewJsInterface.ShowDepositPending -> {
                        DepositConfirmationDialogFragment.newInstance(
                            status = PaymentResultStatus.PENDING,
                            amount = viewEffect.amount,
                            paymentMethodType = viewEffect.method,
                        ).showFragmentInActivity(this, "DepositConfirmationDialogFragment")
                    }
                    is DepositWebViewJsInterface.TrackDepositSuccess -> {
                        // For example, an effect with a null messageTemplate stores the subclass's
                        // pendingUrl in its place, and with both null it stores null.
                        webViewController.storeCredentials(
                            viewEffect.amount,
                            viewEffect.isFirstDeposit,
                            viewEffect.concreteMissionId,
                            viewEffect.messageTemplate ?: pendingUrl,
                        )
                    }
                    is DepositWebViewJsInterface.UpdateToolbarNavigationIcon -> {
                        (headerViewModel as? MainHeaderViewModel)?.updateToolbarIcon(
                            if (viewEffect.isCloseNavIconRequested) {
                                // A close request shows the CLOSE icon and anything else shows
                                // BACK; title headers skip the icon, but onCloseStateChanged still
                                // runs.
                                JaldavexToolbarConfiguration.ToolbarIcon.CLOSE
                            } else {
                                JaldavexToolbarConfiguration.ToolbarIcon.BACK
                            },
                        )
                        onCloseStateChanged(viewEffect.isCloseNavIconRequested)
                    }
                    is DepositWebViewJsInterface.ShowWithdrawalSuccess -> {
                        WithdrawalConfirmationDialogFragment.newInstance(
                            status = WithdrawalStatus.SUCCESS,
                            type = WithdrawalMode.MANUAL,
                            amount = viewEffect.amount,
                            method = viewEffect.method,
                        ).showFragmentInActivity(this, "WithdrawalConfirmationDialogFragment")
                    }
                    is DepositWebViewJsInterface.OpenMBWayUri -> {
                        // NEW_TASK lets the URI's handler start in its own task.
                        val intent = Intent(Intent.ACTION_VIEW, viewEffect.uri)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            // If no app can handle the URI, the exception is swallowed and nothing
                            // opens.
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app handles the URI; nothing to open.
                        }
                    }
                    is UserWebViewJsInterface.LiveChatClickedEffect -> {
                        // Picture-in-picture is closed first, and the chat opens 200 ms later on
                        // the main thread; the destroy binding drops the timer if the activity dies
                        // first.
                        if (pictureInPictureManager.isRunning) {
                            pictureInPictureManager.requestClose()
                            Completable.timer(DELAY_AFTER_CLOSE_PICTURE_IN_PICTURE, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
                                .subscribe {
                                    refreshLiveChat()
                                }.discard()
                        } else {
                            refreshLiveChat()
                        }
                    }
                    is UserWebViewJsInterface.HelpCenterRedirectEffect -> {
                        navigator.initialize(this, LegalPageType.FAQ)
                    }
                    is SportWebViewJsInterface.LoadExternalUrlInApp -> {
                        // This activity is passed as the listener, so a later StopLoading event
                        // from the client calls execute.
                        binding.sportWebView.webClient.loadUrlInApp(
                            nextUrlToLoadInApp = viewEffect.url,
                            listener = this,
                            inAppNavStrategy = viewEffect.inAppNavStrategy,
                        )
                        (headerViewModel as? MainHeaderViewModel)?.updateToolbar(viewEffect.toolbarConfiguration)
                        // The acknowledgement is sent back to the page by loading its JavaScript
                        // URL on the UI thread, after the in-app strategy is set up.
                        runOnUiThread {
                            binding.sportWebView.loadUrl(viewEffect.loadExternalUrlInAppAcknowledgedJsFunction)
                        }
                    }
                    is BaseWebViewJsInterface.BridgeErrorEffect -> {
                        // A bridge error only resets the navigation strategy; the page stays open.
                        binding.sportWebView.webClient.setNavigationStrategy(InAppNavStrategy.NONE)
                    }
                    is BaseWebViewJsInterface.LauncherErrorEffect -> {
                        // A launcher error closes the screen.
                        finish()
                    }
                    // Matched by equality rather than type, and switches either header type to a
                    // close control.
                    IcjeWebViewJsInterface.TestStartedEffect -> {
                        when (val headerVm = headerViewModel) {
                            is MainHeaderViewModel -> headerVm.updateToolbarIcon(
                                JaldavexToolbarConfiguration.ToolbarIcon.CLOSE
                            )
                            is TitleHeaderViewModel -> headerVm.setButton(
                                TitleHeaderConfiguration.LeftButton.CLOSE
                            )
                        }
                    }
                    is DepositWebViewJsInterface.RedirectToWebBrowser -> {
                        openUrl(viewEffect.url)
                    }
                }
            }.discard()
    }

    /**
     * Guests get a null chat user; the screen name is always "Deposit", and when no agents are
     * available a negative message is shown.
     */
    private fun refreshLiveChat() {
        liveChatHelper.startChat(
            activity = this,
            userLiveChat =
                userManager.loggedInSession?.user?.let(::createLiveChatUser),
            screenName = "Deposit",
            onNoAgentsAvailable = {
                showInRouter(
                    TransientAppMessage.createNegativeMessage(
                        title = getString(StringIds.liveChatUnavailableTitle),
                        message = getString(StringIds.liveChatUnavailableDescription),
                        btnText = getString(StringIds.liveChatUnavailableTagLine),
                    ),
                )
            }
        )
    }

    /**
     * A null username or email gives an empty one.
     */
    private fun createLiveChatUser(user: User) =
        UserLiveChat(
            username = user.username.value.orEmpty(),
            email = user.email.value.orEmpty(),
            userId = user.userId,
        )

    companion object {
        // Milliseconds to wait after asking picture-in-picture to close before starting live chat.
        private const val DELAY_AFTER_CLOSE_PICTURE_IN_PICTURE = 200L
    }

    /**
     * Listener that shows or hides the web view based on page loading events.
     * @property fade Flag indicating whether to fade in the web view once loading finishes.
     * @property webView The hosted web view.
     */
    protected open class PageLoadingListener(
        private val fade: Boolean,
        private val webView: SportWebView?,
        private val onLoaded: (() -> Unit)?,
    ) : SportWebViewClient.WebViewListener {
        /**
         * Once a page has finished, later errors no longer hide the web view.
         */
        private var finished: Boolean = false

        /**
         * Every page start hides the view and runs onLoaded, which in the default listener reports
         * the close state as false.
         */
        override fun onStarted() {
            webView?.apply { makeInvisible() }
            onLoaded?.invoke()
        }

        override fun onError(
            url: String,
            errorCode: Int,
        ) {
            // An error before the first finish removes the view from layout; after that, errors
            // are ignored.
            if (!finished) {
                webView?.apply { makeGone() }
            }
        }

        /**
         * A loader timeout changes nothing.
         */
        override fun onLoaderTimeout() {
        }

        /**
         * Marks the page as finished before revealing it, with or without a fade.
         */
        override fun onFinished() {
            finished = true
            webView?.showWithFade(fade)
        }
    }
}
