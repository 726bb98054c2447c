package com.jaldavex.compose.widget.dialog

import com.jaldavex.sdk.navigation.LocalizedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The transient modal as the screens show it: its title, text and buttons; a button runs the caller's action and closes it. */
@RunWith(RobolectricTestRunner::class)
class BasicTransientDialogFragmentTest {
    // Frames at the clock's pace, as a device's vsync: the modals' animations redraw every frame.
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    class Host : LocalizedActivity()

    @Test
    fun theModalShowsItsMessageAndItsSecondButtonRunsTheCallerThenCloses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = Screen()
        val clicked = mutableListOf<String>()
        host.showTransientBasicDialog(TransientBasicMessage(
            BasicMessageData("Bet not placed", "The odds have changed", "Retry", "Cancel", DialogButtonLayout.TWO_BUTTONS_PRIMARY),
            positiveCallback = { clicked += "retry" }, negativeCallback = { clicked += "cancel" }))
        screen.settle()
        val shown = screen.describe()
        listOf("Bet not placed", "The odds have changed", "Retry", "Cancel").forEach { assertTrue(shown, "\"$it\"" in shown) }

        screen.perform("click:Cancel")
        assertEquals(listOf("cancel"), clicked)
        assertNull(host.supportFragmentManager.findFragmentByTag("BasicTransientDialogFragment"))
    }
}
