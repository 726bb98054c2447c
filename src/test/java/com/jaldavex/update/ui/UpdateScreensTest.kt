/*
 * Opens each update and version screen as a parent screen would, through the screen's
 * createIntent, then checks the texts it shows and what its buttons start. The open helper resets
 * the screens' frames and builds a plain Robolectric Activity only to serve as the Context for the
 * intent. It then starts that intent on a new Screen, so each call in a test gets its own screen.
 * The optional-update test logs in first, so that Later reaches MainActivity itself.
 */
package com.jaldavex.update.ui

import android.app.Activity
import android.content.Intent
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen

/** The update and version screens, as the splash's update navigator opens them over its own screen. */
@RunWith(RobolectricTestRunner::class)
class UpdateScreensTest {
    /**
     * setup() takes the bare Activity through create, start and resume before its Context is
     * handed to createIntent.
     */
    private fun open(intent: (Activity) -> Intent) = Screen().apply {
        screens.freshFrames()
        start(intent(Robolectric.buildActivity(Activity::class.java).setup().get()))
    }

    /**
     * Each text is matched with its quotes, so "Validate" matches only the quoted label and not,
     * say, "Validated"; the whole description is the failure message.
     */
    private fun Screen.assertShows(vararg texts: String) = texts.forEach { assertTrue(describe(), "\"$it\"" in describe()) }

    @Test
    fun anOptionalUpdateDownloadsOrLetsTheUserIn() {
        // Logged out, the main screen's start sends the user to register (MainViewModel.onCreated).
        screens.logIn()
        val later = open { OptionalUpdateActivity.createIntent(it, "https://www.example.test/app") }
        later.assertShows("A new version is available", "Later", "Download")
        later.perform("click:Later")
        // screen.activity is MainActivity here, so after Later the Screen is on the started main
        // screen and not still on the update screen.
        assertEquals(MainActivity::class.java, later.activity!!.javaClass)

        val download = open { OptionalUpdateActivity.createIntent(it, "https://www.example.test/app") }
        download.perform("click:Download", follow = false)
        // Download is checked only by the started intent's data, which must be the URL given to
        // createIntent.
        assertEquals("https://www.example.test/app", download.started?.dataString)
    }

    @Test
    fun anUpdateNotYetInTheStoreAndAnUnsupportedVersionSendToTheSite() {
        val notAvailable = open { NotAvailableUpdateActivity.createIntent(it) }
        notAvailable.assertShows("Validate")
        notAvailable.perform("click:Validate", follow = false)
        assertEquals(Intent.ACTION_VIEW, notAvailable.started?.action)

        val notSupported = open { NotSupportedVersionActivity.createIntent(it) }
        notSupported.assertShows("Go to website")
        // Kept before the click, so isFinishing is checked on the screen that was shown, whatever
        // screen.activity is afterwards.
        val shown = notSupported.activity!!
        notSupported.perform("click:Go to website", follow = false)
        assertEquals(Intent.ACTION_VIEW, notSupported.started?.action)
        assertTrue(shown.isFinishing)
    }

    @Test
    fun anIncompatibleBuildShowsItsActions() {
        // Only the texts are checked here; no button is pressed.
        open { IncompatibleBuildActivity.createIntent(it) }.assertShows("Update message button", "Action")
    }
}
