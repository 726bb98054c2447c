package com.jaldavex.feature.footer.ui

import com.jaldavex.login.ui.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The footer under the login form: the help button and the app's version with its build number. */
@RunWith(RobolectricTestRunner::class)
class FooterScreenTest {
    // Frames at the clock's pace, as a device's vsync: the modals' animations redraw every frame.
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theFooterOffersHelpAndShowsTheVersion() {
        val screen = Screen()
        screen.start(LoginActivity::class.java.name, emptyMap())
        val shown = screen.describe()
        assertTrue(shown, "tag=FooterView" in shown)
        assertTrue(shown, Regex("\"Need help\\?\"[^\\n]*tag=FooterHelpButton|tag=FooterHelpButton[^\\n]*\\n[^\\n]*\"Need help\\?\"").containsMatchIn(shown))
        assertTrue(shown, Regex("\"[^\"]+ \\(\\d+\\)\" tag=FooterVersionNumber").containsMatchIn(shown))
    }
}
