package com.jaldavex.feature.supersub.ui.onboarding

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import runner.Screen

/** The super sub onboarding sheet as a screen opens it: its rule for the market's duration, and a close button. */
@RunWith(RobolectricTestRunner::class)
class SuperSubOnboardingBottomSheetTest {

    @Test
    fun theSheetTellsTheRuleOfTheMarketsDuration() {
        // Animations off, as a device's setting can: the button's spinner would turn for ever.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SuperSubOnboardingBottomSheet.newInstance(45).show(activity.supportFragmentManager, "superSub")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val shown = Screen().describe()
        assertTrue(shown, shown.contains("If your player is substituted before the 45 minute, your bet moves to the player who comes on."))
        assertTrue(shown, shown.contains("Your bet stays in play even if your player is substituted"))
        assertTrue(shown, shown.contains("Close"))
    }
}
