package com.jaldavex.push.onboarding

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The push onboarding screen through the application's component: its offer and the two answers. */
@RunWith(RobolectricTestRunner::class)
class NotificationOnboardingActivityTest {

    @Test
    fun showsTheOfferAndBothAnswers() {
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(NotificationOnboardingActivity::class.java,
            NotificationOnboardingActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        val screen = Screen().apply { settle() }.describe()

        listOf("Offres exclusives", "Accepter", "Refuser").forEach { assertTrue(screen, screen.contains("\"$it\"")) }
    }
}
