package com.jaldavex.account.features

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.limits.ui.LimitsActivity
import exclusion.ExclusionType
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen
import java.time.Duration

/** The account's screens as the application's component builds them: what each shows on opening. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(type: Class<out Activity>, intent: Intent = Intent(app, type)): String {
        Robolectric.buildActivity(type, intent).setup()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return Screen().describe().also(::println)
    }

    // Frames come at the clock's pace (a screen that animates would otherwise never let the looper go idle).
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun myAccountShowsTheBalanceActionsAndTheLogout() {
        val shown = open(MyAccountActivity::class.java)
        listOf("Retirer", "Déposer", "Déconnexion").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    @Test
    fun theSelfExclusionScreenOpens() {
        val shown = open(ExclusionActivity::class.java, ExclusionActivity.createIntent(app, ExclusionType.SELF_EXCLUSION))
        assertTrue(shown.contains("\"Self exclusion title\""))
    }

    @Test
    fun theLimitsScreenOpens() {
        assertTrue(open(LimitsActivity::class.java).contains("\"Limits title\""))
    }
}
