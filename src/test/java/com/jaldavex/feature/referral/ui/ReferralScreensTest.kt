package com.jaldavex.feature.referral.ui

import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen
import screens.freshFrames

/** The referral screens through the application's component, on a host without the referral API. */
@RunWith(RobolectricTestRunner::class)
class ReferralScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun referralOpensUnderItsTitle() {
        freshFrames()
        Robolectric.buildActivity(ReferralActivity::class.java, ReferralActivity.createIntent(app)).setup()
        val shown = Screen().apply { settle() }.describe()

        assertTrue(shown, shown.contains("\"Refer a friend\""))
    }

    @Test
    fun referralCenterOffersToRetryItsList() {
        freshFrames()
        Robolectric.buildActivity(ReferralCenterActivity::class.java, ReferralCenterActivity.createIntent(app)).setup()
        val shown = Screen().apply { settle() }.describe()

        listOf("My referrals", "Your referrals could not be loaded.", "Try again").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
    }
}
