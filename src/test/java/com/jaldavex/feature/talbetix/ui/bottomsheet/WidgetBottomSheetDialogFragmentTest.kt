package com.jaldavex.feature.talbetix.ui.bottomsheet

import android.os.Looper
import com.jaldavex.feature.talbetix.ui.WidgetView
import com.jaldavex.sdk.navigation.LocalizedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.frames
import screens.freshFrames

/** The widget sheet as a competition's filter opens it over the filter's widget (its page waits for the offer's configuration); closing it is reported. */
@RunWith(RobolectricTestRunner::class)
class WidgetBottomSheetDialogFragmentTest {

    /** A screen of the app. */
    class Host : LocalizedActivity()

    @Test
    fun theSheetOpensOverTheWidgetAndItsDismissIsReported() {
        freshFrames()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val widget = WidgetView(activity)
        val sheet = WidgetBottomSheetDialogFragment.newInstance(2400).apply { contentView = widget }
        sheet.show(activity.supportFragmentManager, "widget")
        frames { false }
        val actions = mutableListOf<BottomSheetAction>()
        sheet.detachBoundEvents.subscribe { actions += it }

        assertTrue(sheet.dialog!!.isShowing)
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BottomSheetAction.Dismiss.INSTANCE), actions)
    }
}
