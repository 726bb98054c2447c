package reg.jaldavex.sport.application

import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.rox.network.RoxEventsApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.navigation.MainActivity
import regulation6.AppBuildConstants
import runner.fakeServerRetrofit
import runner.Screen
import screens.idleUntil
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * The start: the application builds its component in onCreate, the launcher's splash comes to the foreground, loads
 * the first services (update check, bet settings) and hands on to the main screen's first page; offline it hands on to
 * the error screen, whose retry goes on once online.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as JaldavexApplication

    // The splash's timeouts (translations, A/B tests) run on this clock.
    private val time = TestScheduler().also { scheduler -> RxJavaPlugins.setComputationSchedulerHandler { scheduler } }

    @After
    fun resetSchedulers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    /** Online: Robolectric's network has no internet capability of its own. */
    private fun connect() = Screen().goOnline()

    /** The start's services: the update check says none (once [beforeUpdate] returns), the bet settings. */
    private fun serve(beforeUpdate: () -> Unit = {}): List<String> {
        val requests = serveFrontApi { request ->
            200 to if ("check-update" in request.url.encodedPath) beforeUpdate().let { """{"updateStatus":"NONE"}""" } else
                """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":20,
                   "boost_template":{"min_odds":1.2,"percentages":[],"freebet_reward_cap":0,"type":"NONE"},
                   "is_freebet_enabled":false,"freebet_mode":"NONE","cashout_confirmation":true,"auto_accept_reoffer":"ACCEPT_ALL"}"""
        }
        serveStartedServices()
        return requests
    }

    @Test
    fun theAppStartsAndTheSplashHandsOnToTheMainScreen() {
        // The default site code is the regulation's.
        assertEquals(app.appComponent.telroTra.code, app.appComponent.siteCodeHolder.getSite())

        screens.freshFrames()
        connect()
        val requests = serve()

        val screen = Screen()
        screen.start(SplashActivity.createIntent(app))
        // The process lifecycle (androidx.startup's provider) tells the application it came to the foreground.
        assertTrue(app.appComponent.appLifecycleObserver.isForeground())
        // The splash hands on once its loads are back (the screen follows it), or its timeouts are over.
        idleUntil {
            time.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            screen.activity !is SplashActivity || shadowOf(app).peekNextStartedActivity() != null
        }
        screen.settle()
        assertTrue(requests.toString(), requests.any { "check-update" in it })
        // A logged-out first start: the main screen (its popular page) offers registration (MainViewModel.onCreated).
        assertEquals(screen.describe(), RegisterActivity::class.java, screen.activity!!.javaClass)
        // Under it (the consent answered, the registration closed by the back key) the main screen's popular page.
        listOf("click:Continue without accepting", "back").forEach(screen::perform)
        assertTrue(screen.describe(), "tag=PopularList" in screen.describe())
    }

    @Test
    fun offlineTheSplashShowsNoConnectionWhoseRetryGoesOnOnceOnline() {
        screens.freshFrames()
        val requests = serve()
        val screen = Screen()
        screen.start(SplashActivity.createIntent(app))
        assertEquals(screen.describe(), SplashErrorActivity::class.java, screen.activity!!.javaClass)
        assertTrue(screen.describe(), "\"No connection\"" in screen.describe())
        val shown = screen.started

        // Still offline: the retry only ends its loading.
        screen.perform("click:Retry", follow = false)
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        screens.frames { false }
        assertTrue(screen.started === shown && shadowOf(app).peekNextStartedActivity() == null)

        connect()
        screen.perform("click:Retry", follow = false)
        idleUntil {
            time.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            screen.started !== shown || shadowOf(app).peekNextStartedActivity() != null
        }
        assertTrue(requests.toString(), requests.any { "check-update" in it })
        // No update: the launch intent's screen, the main screen.
        val next = shadowOf(app).peekNextStartedActivity() ?: screen.started
        assertEquals(screen.describe(), MainActivity::class.java.name, next?.component?.className)
    }

    /** Online, the retry shows its loading until the reload is back: a second tap meanwhile starts no second load. */
    @Test
    fun aRetryLoadsOnceWhileItsReloadRuns() {
        screens.freshFrames()
        val updateHeld = CountDownLatch(1)
        val requests = serve { updateHeld.await(20, TimeUnit.SECONDS) }
        val screen = Screen()
        screen.start(SplashActivity.createIntent(app))
        assertEquals(screen.describe(), SplashErrorActivity::class.java, screen.activity!!.javaClass)
        connect()
        screen.perform("click:Retry", follow = false)
        idleUntil { requests.any { "check-update" in it } }
        screen.perform("click:Retry", follow = false)
        val updateChecks = requests.count { "check-update" in it }
        updateHeld.countDown()
        assertEquals(requests.toString(), 1, updateChecks)
    }

    /** The feature flips are asked for with the app's version. */
    @Test
    fun theFeatureFlipsAreAskedForWithTheAppsVersion() {
        var version: String? = null
        FeatureFlipApiClient(fakeServerRetrofit { version = it.url.queryParameter("version"); 200 to "[]" },
            AppBuildConstants("reg.jaldavex.sport", "1.0", 1, "test", "0")).fetchFeatureFlips(listOf("a")).blockingGet()
        assertEquals("1.0", version)
    }

    /** Analytics events that the server refuses are not sent (the batching manager queues them again). */
    @Test
    fun analyticsEventsTheServerRefusesAreNotSent() {
        assertFalse(runBlocking { RoxEventsApiClient(fakeServerRetrofit { 500 to "" }).sendEvents(emptyList()) })
    }
}
