package com.jaldavex.inappmessage.ui

import android.net.ConnectivityManager
import com.jaldavex.inappmessage.ui.casinobonus.melsatra.MelsaTraFullscreenActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import screens.frames
import screens.freshFrames
import screens.logIn
import screens.serveFrontApi
import screens.serveStartedServices

/**
 * A logged-in user's served in-app message as the application shows it: once the missions have loaded, the message for
 * the popular page opens its fullscreen screen over the main screen (the reward game's: its available reward).
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageDisplayTest {

    @Test
    fun aServedRewardGameMessageOpensOverThePopularPage() {
        freshFrames()
        // The messages' debounce and the lock's recheck wait on the computation scheduler: this test's clock stands in for it.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val requests = serveFrontApi { request ->
                val path = request.url.encodedPath
                when {
                    path.endsWith("/v2/me/messages") -> 200 to MESSAGES
                    path.endsWith("/challenges") -> 200 to """{"order":[]}"""
                    path.endsWith("/v2/me") -> 200 to "{}"
                    else -> 404 to ""
                }
            }
            serveStartedServices()
            logIn()
            val app = RuntimeEnvironment.getApplication() as JaldavexApplication
            val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, "POPULAR_BETS")).setup().get()
            // The missions load once the feature flips have, which wait for the app in the foreground and a network.
            app.appComponent.appLifecycleObserver.onStart(main)
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            repeat(10) {
                clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
                frames { shadowOf(app).peekNextStartedActivity() != null }
            }
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(requests.toString(), MelsaTraFullscreenActivity::class.java.name, intent?.component?.className)
            val screen = Screen().apply { start(intent) }
            val shown = screen.describe()
            listOf("Your game", "Play to win", "A prize", "Play").forEach { assertTrue(shown, "\"$it\"" in shown) }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    private companion object {
        const val MESSAGES = """[{"identifier":"message-1","template":"fullscreen_deposit_offer_reward_game","expiration_delay":86400,
            "screens":["Homepage/PopularBets"],"display_count":-1,"priority":1,"content":{"title":"Your game","action_text":"Play to win",
            "reward_text":"A prize","action_cta_text":"Play","action_cta_app_link":"app://casino","image_url":"https://images.test/d.png",
            "background_url":"https://images.test/c.png"}}]"""
    }
}
