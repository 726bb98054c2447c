/*
 * Runs the maintenance screen inside the full app. The first test starts the screen directly; the
 * second reaches it through a down health answer. In that flow, a "ko" answer is served from the
 * front API, the services and a plain activity are started, and the component's manager is asked
 * to fetch. The served state is then flipped to "UP" and retry is tapped, and the splash screen
 * must be the next activity. Screen describes the UI as text lines, which the assertions search
 * for quoted texts and tags.
 */
package com.jaldavex.serverstate.ui

import android.app.Activity
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.serverstate.ServerStateManager
import com.jaldavex.serverstate.ServerStateResources
import locale.LanguageCodeHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.Screen
import screens.bound
import screens.idleUntil
import screens.serveFrontApi
import screens.serveStartedServices

/** The maintenance screen as the navigator opens it: the header, a retry button, and no way out with back. */
@RunWith(RobolectricTestRunner::class)
class ServerStateActivityTest {
    // Frames at the clock's pace, as a device's vsync: the modals' animations redraw every frame.
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theMaintenanceScreenOffersARetryAndKeepsTheUserOnBack() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Screen()
        screen.start(ServerStateActivity::class.java.name, emptyMap())
        val shown = screen.describe()
        // The view's tag shows the maintenance view is on screen.
        assertTrue(shown, "tag=ServerStateView" in shown)
        // The retry button's label is the subtitle resource. The label may sit on the same line as
        // the button's tag or on the line right after it, so both layouts of the description are
        // accepted.
        assertTrue(shown, "\"${app.getString(ServerStateResources.subtitleRes)}\" tag=ServerStateRetryButton" in shown ||
            Regex("tag=ServerStateRetryButton[^\\n]*\\n[^\\n]*\"${app.getString(ServerStateResources.subtitleRes)}\"").containsMatchIn(shown))

        // Back must leave the activity running, keeping the user on maintenance.
        screen.perform("back")
        assertFalse(screen.activity!!.isFinishing)
    }

    @Test
    fun aDownStateShowsTheScreenOverTheAppWithTheServedMessageWhoseRetryGoesOnOnceUp() {
        val app = RuntimeEnvironment.getApplication()
        // The component's current language, so the served wording is keyed to a language the
        // mapper will pick.
        val language = bound<LanguageCodeHolder>("languageCodeHolderProvider").getLanguage()
        // A var, because the server lambda reads it for each request; reassigning it changes the
        // next answer.
        var state = """{"status":"ko","app_details":[{"brand":"b","application":"ALL","universe":"ALL","platform":"Android"}],
            "languages":{"$language":{"title":"Works tonight","text":"Back at six"}}}"""
        serveFrontApi { 200 to state }
        // The health API's client (the plain one).
        serveStartedServices("okHttpClientProvider")
        // A resumed activity for the manager's navigator to show the maintenance screen over.
        Robolectric.buildActivity(Activity::class.java).setup()
        // As the manager asks after server errors or when the app goes to the background.
        bound<ServerStateManager>("serverStateManagerProvider").fetchState().blockingAwait()

        val screen = Screen()
        // Settling lets the maintenance activity start over that activity.
        screen.settle()
        assertEquals(ServerStateActivity::class.java, screen.activity?.javaClass)
        assertTrue(screen.describe(), listOf("Works tonight", "Back at six").all { "\"$it\"" in screen.describe() })

        // The next health request will get "UP".
        state = """{"status":"UP"}"""
        // Taps the retry button, found by its subtitle label.
        screen.perform("click:${app.getString(ServerStateResources.subtitleRes)}", follow = false)
        // The retry's fetch completes asynchronously, so this waits until an activity start is
        // recorded or the screen has left maintenance.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null || screen.started?.component?.className != ServerStateActivity::class.java.name }
        // The next start is read from the app's queue of started activities, or else from what the
        // screen started; either way it must be the splash screen.
        assertEquals(SplashActivity::class.java.name, (shadowOf(app).nextStartedActivity ?: screen.started)?.component?.className)
    }
}
