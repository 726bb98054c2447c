/*
 * Tests the bet keyboard and the stake field inside a bare AppCompatActivity. The first two tests
 * use reflection to reach the keyboard's view model factory and replace its delegate factory's
 * telroTra provider with one returning TelroTra.CI. This is done before the keyboard is attached
 * and bound, so binding runs under that regulation. After bind and after each click, the main
 * looper is idled so that posted work finishes before the assertions read the views. The last test
 * checks the stake field alone through its Compose semantics.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.appcompat.app.AppCompatActivity
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import regulation6.TelroTra
import screens.frames
import screens.freshFrames
import screens.nodes

/**
 * The bet keyboard as the slip binds it to a stake field, under the CI regulation (this build's is PL): no stake row, and the
 * top digit keys take the default margin that the first commit reads by its number (0x7f12001a, a dimension in the plurals' type).
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardViewTest {
    @Test
    fun underCiTheKeyboardShowsNoStakesAndItsTopKeysTakeTheDefaultMargin() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val keyboard = KeyboardView(activity)
        // The component's keyboard view model factory, its regulation set to CI.
        val factory = keyboard.viewModelFactory.let { it.javaClass.getDeclaredField("delegateFactory").apply { isAccessible = true }.get(it) }
        factory.javaClass.getDeclaredField("telroTra").apply { isAccessible = true }.set(factory, Provider { TelroTra.CI })
        activity.setContentView(keyboard)
        // The keyboard is bound to a fresh stake field with the "single" string.
        keyboard.bind(StakeFieldView(activity), "single")
        shadowOf(Looper.getMainLooper()).idle()

        // Under CI, the suggested-stakes row is GONE.
        assertEquals(View.GONE, keyboard.findViewById<View>(databinding.R.id.row_suggested_stakes)!!.visibility)
        val margin = (keyboard.findViewById<View>(databinding.R.id.key1)!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // The expected margin is 8 dp converted to pixels and truncated by toInt; at a density of
        // 1.5 that gives 12.
        assertEquals((8 * activity.resources.displayMetrics.density).toInt(), margin)
    }

    @Test
    fun resetEmptiesTheStakeFieldAndLeavesTheKeysUsable() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val keyboard = KeyboardView(activity)
        val factory = keyboard.viewModelFactory.let { it.javaClass.getDeclaredField("delegateFactory").apply { isAccessible = true }.get(it) }
        factory.javaClass.getDeclaredField("telroTra").apply { isAccessible = true }.set(factory, Provider { TelroTra.CI })
        activity.setContentView(keyboard)
        val field = StakeFieldView(activity)
        keyboard.bind(field, "single")
        shadowOf(Looper.getMainLooper()).idle()
        keyboard.findViewById<View>(databinding.R.id.key1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on key 1 puts a positive stake in the field, so signum is 1.
        assertEquals(1, field.getStake().signum())

        keyboard.reset()
        shadowOf(Looper.getMainLooper()).idle()

        // After reset the stake is zero, so signum is 0.
        assertEquals(0, field.getStake().signum())
        // The keys stay enabled after reset.
        assertTrue(keyboard.findViewById<View>(databinding.R.id.key1)!!.isEnabled)
    }

    @Test
    fun aDisabledStakeFieldCannotBeEdited() {
        // The class has no @Before, and this is the only test that uses the frame helpers, so it
        // resets them itself.
        freshFrames()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = StakeFieldView(activity)
        activity.setContentView(field)
        // Only the inner input field is disabled, not the stake field view itself.
        field.getInputField().isEnabled = false
        frames { activity.nodes().any { it.config.contains(SemanticsProperties.EditableText) } }

        // single requires exactly one editable node, and that node must carry the Disabled
        // property.
        assertTrue(activity.nodes().single { it.config.contains(SemanticsProperties.EditableText) }.config.contains(SemanticsProperties.Disabled))
    }
}
