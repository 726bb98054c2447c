package com.jaldavex.inappmessage.ui

import com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameFullscreenActivity
import com.jaldavex.mission.ui.loadChallenges
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import runner.fakeServerRetrofit
import screens.frames
import screens.freshFrames
import screens.layOut

/**
 * A logged-in user's served in-app messages for the popular page as the application shows them once the missions have
 * loaded: a fullscreen message opens its screen over the main screen, a banner message shows at the top of the page.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageDisplayTest {
    private val app = RuntimeEnvironment.getApplication() as JaldavexApplication

    // The messages' debounce and the lock's recheck wait on the computation scheduler: this test's clock stands in for it.
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        freshFrames()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.setComputationSchedulerHandler(null)

    /** Logged in, the popular page over the served [message] (one of /v2/me/messages); the clock runs ([advance]) until [done]. */
    private fun openPopularPage(message: String, advance: () -> Unit = { clock.advanceTimeBy(500, TimeUnit.MILLISECONDS) },
                                done: (MainActivity) -> Boolean): MainActivity {
        lateinit var main: MainActivity
        loadChallenges("""{"order":[]}""", { path -> if (path.endsWith("/v2/me/messages")) 200 to "[$message]" else null }) {
            val popular = fakeServerRetrofit { 200 to """{"events":[]}""" }.callFactory() as OkHttpClient
            app.appComponent.javaClass.getDeclaredField("okHttpClientProvider").apply { isAccessible = true }
                .set(app.appComponent, Provider { popular })
            Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, "POPULAR_BETS")).setup().get().also { main = it }
        }
        repeat(10) {
            advance()
            frames { done(main) }
        }
        return main
    }

    @Test
    fun aRewardGameMessageOpensItsScreenOverThePopularPage() {
        openPopularPage(rewardGame) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RewardGameFullscreenActivity::class.java.name, intent?.component?.className)
        val shown = Screen().apply { start(intent) }.describe()
        listOf("Your game", "Play to win", "A prize", "Play").forEach { assertTrue(shown, "\"$it\"" in shown) }
    }

    @Test
    fun aMessageDueOnTheClocksThreadOpensItsScreenFromTheMainThread() {
        // The clock runs on a thread of its own, as the computation scheduler's: the screen opens once the main thread runs.
        val started = { shadowOf(app).peekNextStartedActivity() != null }
        var openedOffMain = false
        openPopularPage(rewardGame, advance = {
            val before = started()
            thread { clock.advanceTimeBy(500, TimeUnit.MILLISECONDS) }.join()
            openedOffMain = openedOffMain || !before && started()
        }) { started() }
        assertFalse(openedOffMain)
        assertTrue(started())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFreebetBannerMessageShowsAtTheTopOfThePopularPage() {
        val screen = Screen()
        openPopularPage(message("banner_freebet_cta", """"action_text":"Bet today","reward_text":"5 EUR free",
            "action_cta_text":"Take it","action_cta_app_link":"app://home"""")) { it.layOut(); "\"Take it\"" in screen.describe() }
        val shown = screen.describe()
        listOf("Bet today", "Take it").forEach { assertTrue(shown, "\"$it\"" in shown) }
    }

    private val rewardGame = message("fullscreen_deposit_offer_reward_game", """"title":"Your game","action_text":"Play to win",
        "reward_text":"A prize","action_cta_text":"Play","action_cta_app_link":"app://casino","image_url":"https://images.test/d.png",
        "background_url":"https://images.test/c.png"""")

    private fun message(template: String, content: String) = """{"identifier":"message-1","template":"$template",
        "expiration_delay":86400,"screens":["Homepage/PopularBets"],"display_count":-1,"priority":1,"content":{$content}}"""
}
