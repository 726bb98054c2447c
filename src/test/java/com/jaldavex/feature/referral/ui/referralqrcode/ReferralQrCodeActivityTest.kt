/*
 * Opens the QR code screen through its createIntent with a link and a bonus of 10, lets the screen
 * settle, and checks that the bonus appears in the invite text.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The referral QR code screen through the application's component: the bonus its intent carries. */
@RunWith(RobolectricTestRunner::class)
class ReferralQrCodeActivityTest {

    @Test
    fun showsTheReferralBonus() {
        // Pauses the shadow choreographer's frames before the activity is built.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(ReferralQrCodeActivity::class.java, ReferralQrCodeActivity.createIntent(
            RuntimeEnvironment.getApplication(), "https://invite.test/abc", 10)).setup()
        val screen = Screen().apply { settle() }.describe()

        // The whole screen description is the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(screen, screen.contains("\"Invite a friend and get 10 in freebets\""))
    }
}
