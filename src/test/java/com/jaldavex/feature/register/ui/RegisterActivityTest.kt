package com.jaldavex.feature.register.ui

import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.freshFrames
import runner.Screen

/** Registration as the navigator opens it: the gender step first, a choice leads to the first names step; the regulation's limits form. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @Test
    fun opensOnTheGenderStepAndAChoiceLeadsToFirstNames() {
        freshFrames() // frames at the clock's pace: the steps animate without end
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        assertEquals(RegisterDestinations.GENDER, nav.currentDestination?.id)
        val shown = screen.describe()
        listOf("Gender title", "Gender female", "Gender male").forEach { assertTrue(shown, shown.contains("\"$it\"")) }

        screen.perform("click:Gender female")
        assertEquals(RegisterDestinations.FIRST_NAMES, nav.currentDestination?.id)
    }

    @Test
    fun regulationOpensOnItsLimitsForm() {
        freshFrames()
        val intent = RegulationActivity.createIntent(RuntimeEnvironment.getApplication(), "token")
        val activity = Robolectric.buildActivity(RegulationActivity::class.java, intent).setup().get()
        val shown = Screen().apply { settle() }.describe()
        assertTrue(shown, !activity.isFinishing && shown.contains("tag=SaveButton"))
    }
}
