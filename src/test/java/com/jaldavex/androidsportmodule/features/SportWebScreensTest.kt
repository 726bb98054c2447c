/*
 * Opens the sport web activities from their own intent factories and checks the URL each web view
 * loads and the header text it shows. The payment-backed screens get their address from the front
 * API. servePayments serves the answers and swaps the component's withdrawal repository provider
 * for one built over that API, so the deposit and withdrawal screens reach the served paths. Every
 * loaded URL must carry is_dark=false and a roxSessionUuid parameter directly after the page.
 */
package com.jaldavex.androidsportmodule.features

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.payment.PaymentUrlMapper
import app.sport.LegalPageType
import com.jaldavex.androidsportmodule.features.deposit.DepositActivity
import com.jaldavex.androidsportmodule.features.icje.IcjeActivity
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.androidsportmodule.features.responsiblegaming.limits.ResponsibleGamingLimitsActivity
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.jaldavex.feature.payment.data.api.PaymentApi
import com.jaldavex.feature.payment.data.repository.AutomaticWithdrawalRepository
import com.jaldavex.rox.helper.RoxSessionManager
import com.jaldavex.sdk.helpers.CurrencyManager
import device.DeviceIdentifier
import errorreporting.ExceptionReporter
import javax.inject.Provider
import okhttp3.Request
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import retrofit2.Retrofit
import runner.Screen
import screens.bound
import screens.logIn
import screens.serveFrontApi

/**
 * The sport site's web screens through the application's component: each loads its page (the site's
 * path, or the address the payment API gives) under its header, in light mode, with the Rox session.
 */
@RunWith(RobolectricTestRunner::class)
class SportWebScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Resets frames before each start, since several tests open more than one screen.
     */
    private fun open(intent: Intent) = Screen().apply {
        screens.freshFrames()
        start(intent)
    }

    /** The payment API answered by [answer]: the application's payment repository (built at the start) over the served front API. */
    private fun servePayments(answer: (Request) -> Pair<Int, String>): List<String> {
        // serveFrontApi returns the list of requests, which the served answers fill as the screens
        // send them.
        val requests = serveFrontApi(answer = answer)
        val component = (app as JaldavexApplication).appComponent
        // The component's provider fields are private, so they are reached by reflection. get
        // unwraps a provider and casts its value, unchecked, to the expected type.
        fun field(name: String) = component.javaClass.getDeclaredField(name).apply { isAccessible = true }
        fun <T> get(name: String) = (field(name).get(component) as Provider<*>).get() as T
        val api = PaymentApi(get<Retrofit>("authFrontRetrofitProvider"), DeviceIdentifier(app), get<RoxSessionManager>("roxSessionManagerProvider"))
        // Replaces the withdrawal repository provider, so every later lookup builds a repository
        // over the payment API on the served auth Retrofit.
        field("withdrawalRepositoryProvider").set(component, Provider {
            AutomaticWithdrawalRepository(api, ExceptionReporter(emptySet()), CurrencyManager(), PaymentUrlMapper())
        })
        return requests
    }

    private fun assertLoads(screen: Screen, page: String) {
        // orEmpty turns a missing URL into an empty string, so the check fails with that URL as
        // its message instead of throwing.
        val url = screen.loadedUrl().orEmpty()
        // The page must be followed directly by is_dark=false and then the Rox session id, whose
        // value is not checked.
        assertTrue(url, url.startsWith("$page?is_dark=false&roxSessionUuid="))
    }

    @Test
    fun theDepositPageIsTheOneThePaymentApiGives() {
        val requests = servePayments { 200 to """{"url":"https://pay.test/deposit"}""" }
        val screen = open(DepositActivity.createIntent(app))
        // Exactly one request is sent, the deposit URL lookup, and the page loaded is the url it
        // returns.
        assertTrue(requests.single(), requests.single().startsWith("GET /v3/me/urls/deposit"))
        assertLoads(screen, "https://pay.test/deposit")
        // The header offers "Log in", as no user is logged in during this test.
        assertTrue(screen.describe(), "\"Log in\"" in screen.describe())
    }

    @Test
    fun moreGamesAndLimitsArePagesOfTheSportSite() {
        assertLoads(open(MoreGameActivity.newIntent(app)), "https://m.sportsite.example/moreproducts")
        assertLoads(open(ResponsibleGamingLimitsActivity.newIntent(app)), "https://m.sportsite.example/responsible-gaming/limits")
    }

    @Test
    fun aPublicPageShowsTheTitleItsCallerGivesElseTheMainHeader() {
        val faq = open(PublicWebPageActivity.createIntent(app, LegalPageType.FAQ, showHeader = false, headerTitle = "Help"))
        assertLoads(faq, "https://m.sportsite.example/faq")
        assertTrue(faq.describe(), "\"Help\"" in faq.describe())

        val page = open(PublicWebPageActivity.createIntentForUrl(app, "https://www.example.test/page"))
        assertLoads(page, "https://www.example.test/page")
        assertTrue(page.describe(), "\"Log in\"" in page.describe())
    }

    @Test
    fun withdrawalWithoutAnAddressFromTheApiOffersRetryOrClose() {
        // Every payment request gets 401, so no withdrawal address is obtained.
        val requests = servePayments { 401 to "{}" }
        val screen = open(WithdrawActivity.createIntent(app))
        assertEquals(listOf("GET /v3/me/urls/withdrawal"), requests)
        assertTrue(screen.describe(), "\"An error has occurred, please try again later\"" in screen.describe())

        // Retry sends the lookup again, making two requests, and Close then finishes the activity.
        screen.perform("click:Retry")
        assertEquals(2, requests.size)
        screen.perform("click:Close")
        assertTrue(screen.activity!!.isFinishing)
    }

    @Test
    fun theAccountMenuPagesLoadTheirSitePages() {
        assertLoads(open(IcjeActivity.createIntent(app)), "https://m.sportsite.example/icje-test")
        val mailbox = open(MailBoxActivity.createIntent(app))
        assertLoads(mailbox, "https://m.sportsite.example/messages")
        assertTrue(mailbox.describe(), "\"My messages\"" in mailbox.describe())
        assertLoads(open(PaymentMethodsActivity.createIntent(app)), "https://m.sportsite.example/payment-methods")
    }

    @Test
    fun aNotificationsPageLoadsUnderTheMainHeader() {
        val page = open(NotificationWebActivity.createIntentForUrl(app, "https://www.example.test/promo"))
        assertLoads(page, "https://www.example.test/promo")
        assertTrue(page.describe(), "\"Log in\"" in page.describe())
    }

    @Test
    fun backOnAPageReachedFromAnotherGoesBackToItAndKeepsTheScreen() {
        val screen = open(NotificationWebActivity.createIntentForUrl(app, "https://www.example.test/promo"))
        val webView = screen.activity!!.findViewById<WebView>(R.id.sport_web_view)!!
        // The page's link opens a second page: the web view's history holds both.
        shadowOf(webView).pushEntryToHistory(screen.loadedUrl())
        webView.loadUrl("https://www.example.test/promo/rules")
        shadowOf(webView).pushEntryToHistory("https://www.example.test/promo/rules")
        screen.settle()
        // With history to go back to, back moves within the web view and the activity must not
        // finish.
        screen.perform("back")
        assertFalse(screen.activity!!.isFinishing)
    }

    @Test
    fun aChallengeOrPromotionLinkOpensThePageOfItsId() {
        screens.freshFrames()
        logIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each deeplink host from the resources, with id 42, must open the site path of its kind
        // followed by that id.
        mapOf(R.string.deeplink_host_challenge to "challenge", R.string.deeplink_host_promotion to "promotion").forEach { (key, path) ->
            bound<DeeplinkNavigator>("deeplinkNavigatorProvider").handleDeeplink(host, Deeplink("app://${app.getString(key)}/42"))
            // A new Screen, once settled, picks up the activity the deeplink started.
            assertLoads(Screen().apply { settle() }, "https://m.sportsite.example/$path/42")
        }
    }
}
