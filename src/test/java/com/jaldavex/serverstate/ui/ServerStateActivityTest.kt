package com.jaldavex.serverstate.ui

import com.jaldavex.serverstate.ServerStateResources
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RuntimeEnvironment
import runner.Screen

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
        assertTrue(shown, "tag=ServerStateView" in shown)
        assertTrue(shown, "\"${app.getString(ServerStateResources.subtitleRes)}\" tag=ServerStateRetryButton" in shown ||
            Regex("tag=ServerStateRetryButton[^\\n]*\\n[^\\n]*\"${app.getString(ServerStateResources.subtitleRes)}\"").containsMatchIn(shown))

        screen.perform("back")
        assertFalse(screen.activity!!.isFinishing)
    }
}
