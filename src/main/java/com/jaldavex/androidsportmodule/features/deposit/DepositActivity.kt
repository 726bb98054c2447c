/*
 * Runs a deposit page in the sport web view and connects Google Pay to that page's JavaScript.
 * Three view models are built through a saved-state factory seeded with the intent extras. The
 * main header takes its config from the deposit header view model, and the deposit view model
 * serves as the web view controller. isReadyToPay2 and requestPayment drive Google Pay, whose
 * result returns through onActivityResult and is pushed back to the page as a JavaScript call. On
 * resume, the current session is compared with the first one read, and any change is logged.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.payment.ui.DepositConfirmationDialogFragment
import com.jaldavex.rox.helper.RoxSessionManager
import com.jaldavex.sdk.android.task.toSingle
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.extension.wrapInJavascriptFunction
import com.jaldavex.toolbar.MainHeaderViewModel
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.trello.rxlifecycle3.android.ActivityEvent
import timber.log.Timber
import modules.ModuleComponentProvider
import javax.inject.Inject
import org.json.JSONObject
import session.SessionData

class DepositActivity : BaseSportWebActivity(), DepositCallback {

    @Inject
    lateinit var depositHeaderViewModelFactory: DepositHeaderViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var roxSessionHelper: RoxSessionManager

    /**
     * The production wallet environment is used only when the environment is PROD and the build
     * mode is RELEASE together, so PROD with any other build mode still gets the test environment;
     * being lazy, it reads the injected fields only after onCreate has injected them.
     */
    private val paymentsClient: PaymentsClient by lazy {
        Wallet.getPaymentsClient(
            this,
            Wallet.WalletOptions.Builder()
                .setEnvironment(
                    if (appEnvironment == AppEnvironment.PROD && appBuildMode == AppBuildMode.RELEASE) {
                        WalletConstants.ENVIRONMENT_PRODUCTION
                    } else {
                        WalletConstants.ENVIRONMENT_TEST
                    }
                )
                .build()
        )
    }

    @Inject
    lateinit var appEnvironment: AppEnvironment

    @Inject
    lateinit var appBuildMode: AppBuildMode

    /**
     * Set through onCloseStateChanged and exposed as isNavigationBlocked, so navigation is blocked
     * while it is true.
     */
    private var confirmationShown: Boolean = false
    private var isOverlayEnabled: Boolean = false
    private var isToolbarEnabled: Boolean = false

    init {
        // Registered in the constructor, so the listener is in place before super.onCreate
        // restores any fragments, and restored confirmation dialogs get the dismiss action too.
        supportFragmentManager.addFragmentOnAttachListener { _, f -> onFragmentAttached(f) }
    }

    private fun onFragmentAttached(f: Fragment) {

        if (f is DepositConfirmationDialogFragment) {
            // Dismissing the confirmation dialog closes the whole activity, not just the dialog.
            f.onDismissAction = { finish() }
        }
    }

    @Inject
    internal lateinit var viewModelFactory: DepositViewModel.DepositHost

    /**
     * Creating this view model also creates depositHeaderViewModel, since its config is read here.
     */
    private val mainHeaderViewModel: MainHeaderViewModel by savedStateViewModel<MainHeaderViewModel> {
        mainHeaderViewModelFactory.create(
            depositHeaderViewModel.getHeaderConfig()
        )
    }

    private val depositHeaderViewModel: DepositHeaderViewModel by savedStateViewModel<DepositHeaderViewModel> {
        depositHeaderViewModelFactory.create(it)
    }

    private val viewModel: DepositViewModel by savedStateViewModel<DepositViewModel> {
        viewModelFactory.create(it)
    }

    // Builds the view model through its factory on first access, at the latest on ON_CREATE.
    private inline fun <reified VM : ViewModel> savedStateViewModel(
        crossinline createViewModel: (SavedStateHandle) -> VM
    ): Lazy<VM> {
        val lazyViewModel = lazy {
            // Passing intent.extras as default arguments puts the values from createIntent into
            // each SavedStateHandle.
            val factory = object : AbstractSavedStateViewModelFactory(this@DepositActivity, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return createViewModel(handle) as T
                }
            }
            // The provider returns the stored instance for this class if one exists, for example
            // after a configuration change, so createViewModel runs only when none is stored.
            val model = ViewModelProvider(this@DepositActivity, factory).get(VM::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
            if (model is ActivityBaseViewModel<*, *>) {
                // Base view models observe the activity lifecycle; this runs once per lazy
                // initialisation.
                lifecycle.addObserver(model as LifecycleObserver)
            }
            model
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyViewModel.value
                    // Removing itself after the first ON_CREATE keeps this one-shot observer from
                    // staying registered.
                    lifecycle.removeObserver(this)
                }
            }
        })
        return lazyViewModel
    }

    override val isNavigationBlocked: Boolean get() = confirmationShown

    override fun onCloseStateChanged(value: Boolean) {
        confirmationShown = value
    }

    override val headerViewModel: MainHeaderViewModel get() = mainHeaderViewModel

    override val isBackNavigationOverridden: Boolean get() = isOverlayEnabled

    override val isHeaderInitiallyHidden: Boolean get() = isToolbarEnabled

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Pay request code is handled here; every other request code reaches only
        // the superclass.
        when (requestCode) {
            REQUEST_CODE_UNION_PAY -> {

                when (resultCode) {

                    Activity.RESULT_OK -> {

                        val paymentData = if (data != null) {
                            PaymentData.getFromIntent(data)
                        } else {
                            null
                        }

                        paymentData?.let {

                            val paymentMethodData =
                                JSONObject(it.toJson()).getJSONObject("paymentMethodData")
                            val paymentToken = paymentMethodData
                                .getJSONObject("tokenizationData")
                                .getString("token")

                            notifyPaymentLoaded(paymentToken)
                        } ?: notifyPaymentError()
                    }
                    Activity.RESULT_CANCELED -> {
                        notifyPaymentCanceled()
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        notifyPaymentError()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Canceled and error both call the same page function and differ only in the string argument;
     * the null callback ignores the script's return value.
     */
    private fun notifyPaymentCanceled() {
        val paymentError = "paymentGooglePayPaymentDataError('CANCELED')"
        binding.sportWebView.evaluateJavascript(paymentError.wrapInJavascriptFunction(), null)
    }

    private fun notifyPaymentError() {
        val paymentError = "paymentGooglePayPaymentDataError('ERROR')"
        binding.sportWebView.evaluateJavascript(paymentError.wrapInJavascriptFunction(), null)
    }

    /**
     * The token string is inserted into the script text as it is.
     */
    private fun notifyPaymentLoaded(token: String) {
        val paymentLoaded = "paymentGooglePayPaymentDataLoaded($token)"
        binding.sportWebView.evaluateJavascript(paymentLoaded.wrapInJavascriptFunction(), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ModuleComponentProvider).moduleInjector.inject(this)
        super.onCreate(savedInstanceState)
        setSecureFlag()
    }

    override val webViewController: WebViewController
        get() = viewModel

    override fun onResume() {
        super.onResume()

        // initialSession is lazy and is read after this line. On the first resume it captures the
        // same session just read, so nothing is logged. On later resumes, a session that differs
        // from that first one is logged.
        val newSession = roxSessionHelper.getSessionInfo()
        if (newSession != initialSession) {
            // The mismatch is only logged as an error; the activity stays open.
            Timber.e(DepositPageAutoCloseException(initialSession, newSession))
        }
    }

    fun isReadyToPay2(isReadyToPayRequestJson: String): Boolean {
        // Blocks the calling thread until the Play services task completes or the activity stops.
        // Any error becomes false.
        return paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayRequestJson))
            .toSingle()
            .map { it as Boolean }
            .onErrorReturnItem(false) // if all goes bad, assume it's not ready to pay
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .blockingGet()
    }

    fun requestPayment(paymentDataRequestJson: String) {
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson)
        // AutoResolveHelper shows the payment sheet if needed and delivers the outcome to
        // onActivityResult under REQUEST_CODE_UNION_PAY.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(paymentDataRequest),
            this,
            REQUEST_CODE_UNION_PAY
        )
    }

    fun refreshViewModel() {
        viewModel.markDepositCompleted()
    }

    private val initialSession: SessionData by lazy { roxSessionHelper.getSessionInfo() }

    /**
     * Used only to carry both sessions into the logged message.
     */
    class DepositPageAutoCloseException(oldSession: SessionData, newSession: SessionData) :
        Exception("Deposit page auto closed: $oldSession -> $newSession")

    companion object {
        /**
         * The same code links requestPayment to the branch in onActivityResult.
         */
        const val REQUEST_CODE_UNION_PAY = 37

        /**
         * finishOn goes through DepositViewModel.toArgsMap into the extras, which later seed each
         * view model's SavedStateHandle.
         */
        fun createIntent(context: Context, finishOn: String? = null): Intent {
            return Intent(context, DepositActivity::class.java)
                .putExtras(DepositViewModel.toArgsMap(finishOn).toBundle())
        }
    }
}
