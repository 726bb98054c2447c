package com.jaldavex.oblavia.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.freshFrames

/** The game screen through the application's component: without the game's script, its error modal (the code's own texts) closes the screen. */
@RunWith(RobolectricTestRunner::class)
class OblaViaActivityTest {

    @Test
    fun theErrorModalClosesTheScreen() {
        freshFrames()
        val activity = Robolectric.buildActivity(OblaViaActivity::class.java,
            OblaViaActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val screen = Screen().apply { settle() }
        listOf("Error", "An error has occurred, please try again later").forEach { assertTrue(screen.describe(), screen.describe().contains("\"$it\"")) }

        screen.perform("click:Close")

        assertTrue(activity.isFinishing)
    }
}
