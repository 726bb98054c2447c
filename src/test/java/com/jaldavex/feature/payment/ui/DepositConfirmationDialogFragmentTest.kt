package com.jaldavex.feature.payment.ui

import app.payment2.PaymentMethodType
import app.payment2.PaymentResultStatus
import com.jaldavex.feature.payment.R
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The deposit's outcome over the web screen: its bottom sheet rises with the outcome and the amount; done closes it. */
@RunWith(RobolectricTestRunner::class)
class DepositConfirmationDialogFragmentTest {
    // Frames at the clock's pace, as a device's vsync: the modals' animations redraw every frame.
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    class Host : LocalizedActivity()

    @Test
    fun theOutcomeSheetShowsTheDepositAndItsButtonClosesIt() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = Screen()
        var dismissed = false
        DepositConfirmationDialogFragment.newInstance(PaymentResultStatus.SUCCESS, 25.0, PaymentMethodType.MBWAY)
            .apply { onDismissAction = { dismissed = true } }
            .showFragmentInActivity(host, "DepositConfirmationDialogFragment")
        screen.settle()
        val shown = screen.describe()
        assertTrue(shown, "\"${host.getString(R.string.PaymentFlow_DepositComplete_Title)}\"" in shown)
        assertTrue(shown, Regex("\"25[^\"]*\" tag=DepositConfirmationAmount").containsMatchIn(shown))

        screen.perform("click:${host.getString(R.string.Common_Complete_Button)}")
        assertTrue(dismissed)
        assertNull(host.supportFragmentManager.findFragmentByTag("DepositConfirmationDialogFragment"))
    }
}
