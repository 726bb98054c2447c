package com.jaldavex.mission.ui

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.button
import screens.click
import screens.frames
import screens.freshFrames
import screens.shows
import screens.texts

/** The missions tab as the main screen hosts it: a logged-out user is asked to log in. */
@RunWith(RobolectricTestRunner::class)
class MissionsFragmentTest {
    @Before
    fun setUp() = freshFrames()

    @Test
    fun aLoggedOutUserSeesTheEmptyListWhoseButtonOpensTheLogin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, missions.SportMissionsFragment.newInstance()).commitNow()
        frames { activity.shows("Se connecter") }

        assertTrue(activity.texts().toString(), activity.shows("Les défis", "Se connecter"))
        click(activity.button("Se connecter"))
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component)
    }
}
