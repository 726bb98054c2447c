package com.jaldavex.push.onboarding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import reg.jaldavex.sport.navigation.MainActivity
import runner.Screen
import screens.bound

/** The push onboarding screen through the application's component: its offer and the two answers; the main screen's offer of it. */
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

    @Test
    fun theMainScreenOffersItAfterALoginAndOneDisplayIsCounted() {
        screens.freshFrames()
        // As the login's LoggedIn state does once the session is set up.
        bound<NotificationOnboardingManager>("notificationOnboardingManagerProvider").markReady()
        val screen = Screen()
        screen.start(MainActivity::class.java.name, emptyMap())

        assertEquals(NotificationOnboardingActivity::class.java, screen.activity?.javaClass)
        assertEquals(1L, NotificationOnboardingPreferences(bound("preferencesStoreProvider")).countDisplayed)
    }
}
