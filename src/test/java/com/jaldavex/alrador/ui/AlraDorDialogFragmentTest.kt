package com.jaldavex.alrador.ui

import com.jaldavex.alrador.model.AlraDorData
import com.jaldavex.alrador.model.AlraDorTransactions
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The reality check over a screen: how long the user has played and what was won and lost; continue closes it. */
@RunWith(RobolectricTestRunner::class)
class AlraDorDialogFragmentTest {
    // Frames at the clock's pace, as a device's vsync: the modals' animations redraw every frame.
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    class Host : LocalizedActivity()

    @Test
    fun theRealityCheckShowsTheTimePlayedAndTheAmounts() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = Screen()
        val login = Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(45))
        AlraDorDialogFragment.newInstance(AlraDorData(login, AlraDorTransactions(12.0, 8.0, 7)))
            .showFragmentInActivity(host, "AlraDorDialogFragment")
        screen.settle()
        val shown = screen.describe()
        assertTrue(shown, Regex("playing for 4[56] .*Winnings: 12[^.]*\\. Losses: 8").containsMatchIn(shown))
        assertTrue(shown, "\"Logout\"" in shown)

        screen.perform("click:continue")
        assertNull(host.supportFragmentManager.findFragmentByTag("AlraDorDialogFragment"))
    }
}
