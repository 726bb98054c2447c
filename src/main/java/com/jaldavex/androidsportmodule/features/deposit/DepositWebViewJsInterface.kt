/*
 * Turns payment messages from a deposit web page into native actions. Each @JavascriptInterface
 * method parses its string arguments. It then does one of three things: emits a ViewEffect through
 * viewEffect for the host screen to act on, calls DepositActivity directly when that is the host,
 * or drives the balance, status and analytics collaborators. Deposit results go through
 * handlePaymentDeposit. That method emits a tracking effect, disposes the balance timer, refreshes
 * the user status, and only after that refresh emits a success or pending effect. If the refresh
 * fails, it restarts the timer and logs the error.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.errors2.reportThrowable
import app.mapper.UserMapper
import app.payment2.PaymentChannel
import app.payment2.PaymentMethod
import app.payment2.PaymentMethodType
import app.payment2.PaymentResultStatus
import app.payment2.toPaymentMethodType
import analytics6.AnalyticsTracker
import com.jaldavex.androidsportmodule.features.webview.SportWebViewJsInterface
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.wrapInJavascriptFunction
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.status.UserStatusMonitor
import com.jaldavex.webview.BaseWebViewJsInterface
import com.jaldavex.webview.UserWebViewJsInterface
import webnavigation.InAppNavStrategy
import redirect.RedirectReason
import logging.Logger

@Keep
interface DepositWebViewJsInterface : BaseWebViewJsInterface {

    companion object

    val balanceManager: BalanceManager
    val userManager: SessionManager
    val userMapper: UserMapper
    val currencyManager: CurrencyManager

    val analyticsManager: AnalyticsTracker
    val userStatusManager: UserStatusMonitor

    /**
     * All arguments arrive from the page as strings and are passed unchanged to
     * handlePaymentDeposit, which does all parsing and validation.
     */
    @JavascriptInterface
    fun paymentDepositSuccess(
        amount: String,
        isFirstDeposit: String,
        method: String,
        status: String,
        concreteMissionId: String?,
        messageTemplate: String?
    ) {
        return handlePaymentDeposit(
            amount,
            isFirstDeposit,
            method,
            status,
            concreteMissionId,
            messageTemplate
        )
    }

    @JavascriptInterface
    fun paymentCloseApplication() {
        // Closing the payment page is expressed as the base launcher-error effect, the same effect
        // handlePaymentDeposit emits for pending multi-step deposits.
        return viewEffect.accept(BaseWebViewJsInterface.LauncherErrorEffect)
    }

    @JavascriptInterface
    fun paymentGooglePayEligibility(isReadyToPayRequestJson: String): Boolean {
        // The safe cast yields null when the host is not a DepositActivity; isTrue reduces that
        // nullable result to the plain Boolean returned to the page.
        return (activity as? DepositActivity)
            ?.isReadyToPay2(isReadyToPayRequestJson)
            .isTrue()
    }

    @JavascriptInterface
    fun paymentGooglePayLoadPaymentData(paymentDataRequestJson: String) {
        (activity as? DepositActivity)
            ?.requestPayment(paymentDataRequestJson)
    }

    /**
     * Handles the JS bridge 'paymentRedirectAppToApp' message.
     *
     * @param url The external Uri with which the app to app payment redirection will be done
     * @param method The payment method from which the external uri should be extracted
     */
    @JavascriptInterface
    fun paymentRedirectAppToApp(url: String, method: String) {
        // The method string is looked up by its exact constant name, and nothing in this method
        // catches a failed lookup.
        when (val paymentMethod = PaymentMethod.valueOf(method)) {
            PaymentMethod.MBWay -> {
                // Only this method opens the URL as an external Uri; any other known method is
                // reported as an error and emits no effect.
                viewEffect.accept(OpenMBWayUri(Uri.parse(url)))
            }
            else -> IllegalArgumentException("The payment method '$paymentMethod' is not supported by JavaScript bridge method 'paymentRedirectAppToApp'").reportThrowable()
        }
    }

    /**
     * Handles the JS bridge 'paymentRedirectInApp' message.
     *
     * @param url The external web URL which should be loaded inside the app
     * @param reason Indicates what will be the external web URL behaviour when loaded
     * @param navigationStrategy The [InAppNavStrategy] to indicate what kind of navigation icon should be shown
     */
    @JavascriptInterface
    fun paymentRedirectInApp(
        url: String,
        reason: String,
        returnUrl: String,
        navigationStrategy: String
    ) {
        // The reason is matched against each RedirectReason's value rather than its name; an
        // unknown reason gives null and takes the else branch.
        when (RedirectReason.values().firstOrNull { it.value == reason }) {
            RedirectReason.FAQ -> {
                // For FAQ, the url, returnUrl and navigationStrategy arguments are ignored and the
                // help center opens instead.
                viewEffect.accept(UserWebViewJsInterface.HelpCenterRedirectEffect)
            }
            else -> {
                // The reason is echoed inside a single-quoted JavaScript string
                val escapedReason = reason.replace("\\", "\\\\").replace("'", "\\'")
                // Every other reason loads the URL in the app with a back icon and all toolbar
                // elements enabled. The final argument is the acknowledgement script, built with
                // the escaped reason: a reason of a'b is embedded as a\'b.
                viewEffect.accept(
                    SportWebViewJsInterface.LoadExternalUrlInApp(
                        url,
                        InAppNavStrategy.values().firstOrNull {
                            // The strategy name is compared ignoring case, so any casing of a
                            // constant name matches; an empty or unknown string falls back to
                            // NONE.
                            it.name.equals(
                                other = navigationStrategy,
                                ignoreCase = true
                            )
                        } ?: InAppNavStrategy.NONE,
                        JaldavexToolbarConfiguration(
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                            balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                            userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                            myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED
                        ),
                        "window.paymentRedirectInAppAcknowledged('$escapedReason');".wrapInJavascriptFunction()
                    )
                )
            }
        }
    }

    /**
     * Handles the JS bridge 'paymentRedirectInMobileBrowser' message.
     *
     * @param url The external web URL which should be loaded inside the mobile web browser
     */
    @JavascriptInterface
    fun paymentRedirectInMobileBrowser(url: String) {
        viewEffect.accept(RedirectToWebBrowser(url))
    }

    @JavascriptInterface
    fun paymentRefreshBalance() {
        balanceManager.fetchBalance(true)
    }

    /**
     * Update the close navigation icon
     *
     * @param isCloseNavIconRequested: Determine if the close icon should be shown
     */
    @JavascriptInterface
    fun paymentSetCloseNavigationIcon(isCloseNavIconRequested: Boolean) {
        // Passes the page's choice through unchanged; the host screen decides how to swap the
        // icon.
        viewEffect.accept(UpdateToolbarNavigationIcon(isCloseNavIconRequested))
    }

    /**
     * Track withdrawal success
     *
     * @param amount: withdrawn amount
     * @param method: method used for withdrawal
     */
    @JavascriptInterface
    fun paymentWithdrawalSuccess(amount: String, method: String) {
        // Only a NumberFormatException is caught. A non-numeric amount such as "10,5" is logged,
        // and then neither the analytics nor the success effect is produced.
        try {
            trackWithdrawalSuccess(
                amount.toDouble(),
                method.toPaymentMethodType()
            )
        } catch (numberFormatException: NumberFormatException) {
            Logger.d(numberFormatException)
        }
    }

    /**
     * Handles the JS bridge 'paymentCancelRedirectInApp' message.
     */
    @JavascriptInterface
    fun paymentCancelRedirectInApp() {
        // Cancelling an in-app redirect is reported as the base bridge-error effect.
        viewEffect.accept(BaseWebViewJsInterface.BridgeErrorEffect)
    }

    private fun handlePaymentDeposit(
        amount: String,
        isFirstDeposit: String,
        method: String,
        status: String,
        concreteMissionId: String?,
        messageTemplate: String?
    ) {
        val depositMethod = PaymentMethodType.fromValue(method, true)
        val depositStatus = PaymentResultStatus.fromValue(status, true)

        // These two methods are the only ones treated as multi-step.
        val isMultiStepMethod = depositMethod == PaymentMethodType.MULTIBANCO ||
            depositMethod == PaymentMethodType.BANKTRANSFER

        // Example: status PENDING with BANKTRANSFER emits the launcher-error effect and returns
        // before tracking, timer or status work, so no pending screen is shown for these methods.
        if (depositStatus == PaymentResultStatus.PENDING && isMultiStepMethod) {
            viewEffect.accept(BaseWebViewJsInterface.LauncherErrorEffect)
            return
        }

        // An unparseable amount stops here after logging, so not even the tracking effect is sent;
        // that effect still receives the original string.
        val parsedAmount = try {
            amount.toDouble()
        } catch (e: NumberFormatException) {
            Logger.d(e)
            return
        }

        // Analytics are sent regardless of the deposit status
        viewEffect.accept(
            TrackDepositSuccess(
                amount,
                isFirstDeposit.toBoolean(),
                concreteMissionId,
                messageTemplate
            )
        )

        // The timer is disposed before the status refresh. Only the error callback restarts it;
        // the success path leaves it stopped.
        balanceManager.disposeTimer()
        userStatusManager.refreshStatus()
            .subscribe(
                {
                    // The status is acted on only after the refresh emits. Statuses other than
                    // SUCCESS and PENDING emit no UI effect, even though tracking was already
                    // sent.
                    when (depositStatus) {
                        PaymentResultStatus.SUCCESS -> {
                            (activity as? DepositActivity)?.refreshViewModel()
                            viewEffect.accept(ShowDepositSuccess(parsedAmount))
                        }
                        PaymentResultStatus.PENDING -> {
                            viewEffect.accept(ShowDepositPending(parsedAmount, depositMethod))
                        }
                        else -> {
                        }
                    }
                },
                { error ->
                    balanceManager.startTimer()
                    exceptionLogger.log(error)
                }
            )
            .discard()
    }

    private fun trackWithdrawalSuccess(
        amount: Double,
        method: PaymentChannel
    ) {
        // The confirmation screen is tracked whether or not a user is logged in.
        analyticsManager
            .trackOpenScreen("MyAccount/Withdrawal/Confirmation")

        // The withdrawal event needs a logged-in session with a user. Without one it is skipped,
        // but the success effect below is still emitted.
        userManager.loggedInSession?.user?.let { loggedInUser ->
            analyticsManager.trackWithdrawal(
                userMapper.toUserRecord(loggedInUser),
                amount,
                currencyManager.currencyCode
            )
        }
        viewEffect.accept(ShowWithdrawalSuccess(amount, method))
    }

    /**
     * Requests opening the given Uri outside the app for an app-to-app payment.
     */
    data class OpenMBWayUri(val uri: Uri) : BaseWebViewJsInterface.ViewEffect()

    data class UpdateToolbarNavigationIcon(val isCloseNavIconRequested: Boolean) : BaseWebViewJsInterface.ViewEffect()

    /**
     * Carries the amount as the raw string from the page, not the parsed Double.
     */
    data class TrackDepositSuccess(
        val amount: String,
        val isFirstDeposit: Boolean,
        val concreteMissionId: String?,
        val messageTemplate: String?
    ) : BaseWebViewJsInterface.ViewEffect()

    /**
     * Emitted only for pending deposits whose method is not multi-step.
     */
    data class ShowDepositPending(val amount: Double, val method: PaymentMethodType) : BaseWebViewJsInterface.ViewEffect()

    data class ShowDepositSuccess(val amount: Double) : BaseWebViewJsInterface.ViewEffect()

    data class ShowWithdrawalSuccess(val amount: Double, val method: PaymentChannel) : BaseWebViewJsInterface.ViewEffect()

    data class RedirectToWebBrowser(val url: String) : BaseWebViewJsInterface.ViewEffect()
}
