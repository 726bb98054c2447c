package com.jaldavex.feature.register.ui

import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.frames
import screens.freshFrames
import screens.serveFrontApi
import runner.Screen

/** Registration as the navigator opens it: the gender step first, a choice leads to the first names step, and on through the steps; the regulation's limits form. */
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

    /** The steps after the first names as the user fills them: last name, birth date (typed into its mask), the PESEL, then the username. */
    @Test
    fun theStepsAfterTheFirstNamesLeadToTheUsername() {
        freshFrames()
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        listOf("click:Gender female", "type:=Anna", "click:RegisterNextButton", "type:=Kowalska", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(RegisterDestinations.BIRTHDATE, nav.currentDestination?.id)
        listOf("type:=01011990", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(RegisterDestinations.PESEL, nav.currentDestination?.id)
        listOf("type:=90010100122", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(RegisterDestinations.USERNAME, nav.currentDestination?.id)
    }

    /** Past the username (free on the server): the password, the email, the phone number, then the address. */
    @Test
    fun theStepsAfterTheUsernameLeadToTheAddress() {
        freshFrames()
        val requests = serveFrontApi("kongRetrofitProvider") { request ->
            val path = request.url.encodedPath
            if (path.contains("/registration/username/")) 200 to """{"is_available":true,"suggestions":[]}"""
            else if (path.endsWith("/creation-allowed")) 204 to "" else 404 to ""
        }
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        listOf("click:Gender female", "type:=Anna", "click:RegisterNextButton", "type:=Kowalska", "click:RegisterNextButton",
            "type:=01011990", "click:RegisterNextButton", "type:=90010100122", "click:RegisterNextButton").forEach(screen::perform)
        screen.perform("type:=annak90")
        frames { requests.any { it.contains("/username/") } }
        screen.settle()
        screen.perform("click:RegisterNextButton")
        assertEquals(screen.describe(), RegisterDestinations.PASSWORD, nav.currentDestination?.id)
        assertEquals(listOf("/v1/pub/users/creation-allowed", "/v1/pub/registration/username/annak90"), requests.distinct().map { it.substringAfter("/v1/").let { "/v1/$it" } })
        listOf("type:=Secret123", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.EMAIL, nav.currentDestination?.id)
        listOf("type:=anna@example.test", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.PHONE_NUMBER, nav.currentDestination?.id)
        listOf("type:=600700800", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.ADDRESS, nav.currentDestination?.id)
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
