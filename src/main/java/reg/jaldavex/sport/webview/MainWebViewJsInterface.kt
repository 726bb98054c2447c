/*
 * Gives a WebView one JavaScript bridge object that combines the default behavior of five bridge
 * interfaces: base, user, sport, deposit and icje. The constructor supplies the services those
 * interfaces declare as abstract properties. Each exposed method calls exactly one interface's
 * default body through a qualified super call. The only state held here is the viewEffect relay
 * and a nullable activity, both declared by the implemented interfaces.
 */
package reg.jaldavex.sport.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.mapper.UserMapper
import analytics6.AnalyticsTracker
import com.jaldavex.androidsportmodule.features.deposit.DepositWebViewJsInterface
import com.jaldavex.androidsportmodule.features.icje.IcjeWebViewJsInterface
import com.jaldavex.androidsportmodule.features.webview.SportWebViewJsInterface
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.status.UserStatusMonitor
import com.jaldavex.webview.BaseWebViewJsInterface
import com.jaldavex.webview.UserWebViewJsInterface
import errorreporting.ExceptionReporter
import com.jakewharton.rxrelay2.PublishRelay

@Keep
class MainWebViewJsInterface(
    override val exceptionLogger: ExceptionReporter,
    override val analyticsManager: AnalyticsTracker,
    override val balanceManager: BalanceManager,
    override val currencyManager: CurrencyManager,
    override val userManager: SessionManager,
    override val userStatusManager: UserStatusMonitor,
    override val userMapper: UserMapper,
) : BaseWebViewJsInterface,
    UserWebViewJsInterface,
    SportWebViewJsInterface,
    DepositWebViewJsInterface,
    IcjeWebViewJsInterface {
    /**
     * A PublishRelay replays nothing and cannot end with an error, so effects emitted before a
     * subscriber attaches are lost.
     */
    override val viewEffect: PublishRelay<BaseWebViewJsInterface.ViewEffect> = PublishRelay.create()
    /**
     * Starts as null and can be reassigned, so anything that reads it must handle the time before
     * an activity is assigned or after it is cleared.
     */
    override var activity: Activity? = null

    // Bridge methods are re-declared here so the WebView exposes them to JavaScript.
    @JavascriptInterface
    override fun bridgeError(error: String) {
        // The qualifier picks whose default body runs. Kotlin requires it whenever more than one
        // implemented interface supplies the same member.
        super<BaseWebViewJsInterface>.bridgeError(error)
    }

    /**
     * JavaScript calls reach these methods on a WebView background thread, not the main thread, so
     * inherited bodies that touch views must switch threads first.
     */
    @JavascriptInterface
    override fun icjeTestStarted() {
        super<IcjeWebViewJsInterface>.icjeTestStarted()
    }

    @JavascriptInterface
    override fun launcherError(error: String) {
        super<BaseWebViewJsInterface>.launcherError(error)
    }

    @JavascriptInterface
    override fun livechatbuttonclicked() {
        super<UserWebViewJsInterface>.livechatbuttonclicked()
    }

    @JavascriptInterface
    override fun paymentCancelRedirectInApp() {
        super<DepositWebViewJsInterface>.paymentCancelRedirectInApp()
    }

    @JavascriptInterface
    override fun paymentCloseApplication() {
        super<DepositWebViewJsInterface>.paymentCloseApplication()
    }

    /**
     * Every value comes from JavaScript and is forwarded unparsed. firstDeposit and bonus are
     * nullable, so a null from the page is accepted for them.
     */
    @JavascriptInterface
    override fun paymentDepositSuccess(
        amount: String,
        currency: String,
        paymentMethod: String,
        transactionId: String,
        firstDeposit: String?,
        bonus: String?,
    ) {
        super<DepositWebViewJsInterface>.paymentDepositSuccess(
            amount,
            currency,
            paymentMethod,
            transactionId,
            firstDeposit,
            bonus,
        )
    }

    /**
     * JavaScript bridge calls are synchronous, so the page waits for this Boolean while the
     * inherited eligibility check runs.
     */
    @JavascriptInterface
    override fun paymentGooglePayEligibility(request: String): Boolean =
        super<DepositWebViewJsInterface>.paymentGooglePayEligibility(request)

    @JavascriptInterface
    override fun paymentGooglePayLoadPaymentData(request: String) {
        super<DepositWebViewJsInterface>.paymentGooglePayLoadPaymentData(request)
    }

    @JavascriptInterface
    override fun paymentRedirectAppToApp(url: String, packageName: String) {
        super<DepositWebViewJsInterface>.paymentRedirectAppToApp(url, packageName)
    }

    @JavascriptInterface
    override fun paymentRedirectInApp(url: String, method: String, body: String, title: String) {
        super<DepositWebViewJsInterface>.paymentRedirectInApp(url, method, body, title)
    }

    @JavascriptInterface
    override fun paymentRedirectInMobileBrowser(url: String) {
        super<DepositWebViewJsInterface>.paymentRedirectInMobileBrowser(url)
    }

    @JavascriptInterface
    override fun paymentRefreshBalance() {
        super<DepositWebViewJsInterface>.paymentRefreshBalance()
    }

    @JavascriptInterface
    override fun paymentSetCloseNavigationIcon(enabled: Boolean) {
        super<DepositWebViewJsInterface>.paymentSetCloseNavigationIcon(enabled)
    }

    @JavascriptInterface
    override fun paymentWithdrawalSuccess(amount: String, currency: String) {
        super<DepositWebViewJsInterface>.paymentWithdrawalSuccess(amount, currency)
    }

    /**
     * The help center redirect belongs to the user bridge, like livechatbuttonclicked, while each
     * payment method above goes to DepositWebViewJsInterface.
     */
    @JavascriptInterface
    override fun redirectToHelpcenter() {
        super<UserWebViewJsInterface>.redirectToHelpcenter()
    }
}
