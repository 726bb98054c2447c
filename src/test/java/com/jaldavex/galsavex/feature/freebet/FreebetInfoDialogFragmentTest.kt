package com.jaldavex.galsavex.feature.freebet

import android.os.Looper
import android.provider.Settings
import com.jaldavex.sdk.extension.showFragmentSafely
import com.jaldavex.sdk.navigation.LocalizedActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import runner.Screen

/** The freebet explanation as the navigator opens it (openFreebetInfo): its texts, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class FreebetInfoDialogFragmentTest {

    /** A screen of the app (the toolbar's hosts are localized activities). */
    class Host : LocalizedActivity()

    @Test
    fun theExplanationShowsAndItsButtonClosesIt() {
        // Animations off, as a device's setting can: the button's spinner would turn for ever.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = FreebetInfoDialogFragment.create()
        dialog.showFragmentSafely(activity, "FreebetInfoDialogFragment")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val screen = Screen()
        val shown = screen.describe()
        assertTrue(shown, shown.contains("No risk title"))
        assertTrue(shown, shown.contains("Freebet description"))

        screen.perform("click:Close")
        assertNull(activity.supportFragmentManager.findFragmentByTag("FreebetInfoDialogFragment"))
    }
}
