package com.jaldavex.feature.register.ui

import androidx.navigation.Navigation
import com.jaldavex.user.regulation.RegulationToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.answerConsent
import screens.frames
import screens.freshFrames
import screens.serveFrontApi
import screens.serveStartedServices
import okhttp3.Request
import runner.bodyText
import runner.Screen

/** Registration as the navigator opens it: the gender step first, a choice leads to the first names step (back returns to the gender), and on through the steps; the regulation's limits form. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val NEXT_DISABLED = "tag=RegisterNextButton clickable disabled"

    /** Frames until [done], for up to 30 s of real time: a step's check answers from the app's other threads. */
    private fun framesUntil(done: () -> Boolean) {
        val end = System.nanoTime() + 30_000_000_000
        while (!done() && System.nanoTime() < end) frames(done)
    }

    @Test
    fun opensOnTheGenderStepAndAChoiceLeadsToFirstNames() {
        freshFrames() // frames at the clock's pace: the steps animate without end
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }.answerConsent()
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        assertEquals(RegisterDestinations.GENDER, nav.currentDestination?.id)
        val shown = screen.describe()
        listOf("Gender title", "Female", "Gender male").forEach { assertTrue(shown, shown.contains("\"$it\"")) }

        screen.perform("click:Female")
        assertEquals(RegisterDestinations.FIRST_NAMES, nav.currentDestination?.id)
        screen.perform("back") // back steps back, the flow stays open
        assertEquals(RegisterDestinations.GENDER, nav.currentDestination?.id)
        assertTrue(!activity.isFinishing)
    }

    /** The steps after the first names as the user fills them: last name, birth date (typed into its mask), the PESEL, then the username. */
    @Test
    fun theStepsAfterTheFirstNamesLeadToTheUsername() {
        freshFrames()
        // The PESEL step's button is enabled once the server allows the account.
        serveFrontApi { request -> if (request.url.encodedPath.endsWith("/creation-allowed")) 204 to "" else 404 to "" }
        serveStartedServices()
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }.answerConsent()
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        listOf("click:Female", "type:=Anna", "click:RegisterNextButton", "type:=Kowalska", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(RegisterDestinations.BIRTHDATE, nav.currentDestination?.id)
        listOf("type:=01011990", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(RegisterDestinations.PESEL, nav.currentDestination?.id)
        screen.perform("type:=90010100122")
        framesUntil { NEXT_DISABLED !in screen.describe() }
        screen.perform("click:RegisterNextButton")
        assertEquals(RegisterDestinations.USERNAME, nav.currentDestination?.id)
    }

    /**
     * Past the username (free on the server): the password, the email, the phone number, the address, then the terms;
     * accepted, the registration is sent (through the interactor the application built at its start), the new
     * account is logged in and the outro comes up.
     */
    @Test
    fun theStepsAfterTheUsernameLeadToTheRegistration() {
        freshFrames()
        val sent = mutableListOf<Request>()
        val requests = serveFrontApi { request ->
            val path = request.url.encodedPath
            sent += request
            if (path.contains("/registration/username/")) 200 to """{"is_available":true,"suggestions":[]}"""
            else if (path.endsWith("/creation-allowed")) 204 to ""
            else if (path.endsWith("/registration/register")) 200 to """{"user":{"userId":42,"username":"annak90","email":"anna@example.test",
                "currency":"PLN","code":0},"token":{"auth":"a","context":"c"},"access_token":"at","refresh_token":"rt","regulationToken":"reg"}"""
            else if (path.endsWith("/me/wallets")) 200 to """[{"name":"available","currency":"PLN","balance":0.0}]"""
            else if (path.endsWith("/v1/me/statuses")) 200 to """{"has_to_set_bank_account":false,"has_to_set_limits":false,
                "has_already_deposited":false,"can_deposit":true,"can_place_bet":true,"can_withdraw":true,"are_all_games_available":true}"""
            else 404 to ""
        }
        serveStartedServices()
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }.answerConsent()
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        listOf("click:Female", "type:=Anna", "click:RegisterNextButton", "type:=Kowalska", "click:RegisterNextButton",
            "type:=01011990", "click:RegisterNextButton", "type:=90010100122").forEach(screen::perform)
        framesUntil { NEXT_DISABLED !in screen.describe() }
        screen.perform("click:RegisterNextButton")
        screen.perform("type:=annak90")
        frames { requests.any { it.contains("/username/") } }
        screen.settle()
        screen.perform("click:RegisterNextButton")
        assertEquals(screen.describe(), RegisterDestinations.PASSWORD, nav.currentDestination?.id)
        assertTrue(requests.toString(), requests.containsAll(listOf("GET /v1/pub/users/creation-allowed", "GET /v1/pub/registration/username/annak90")))
        listOf("type:=Secret123", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.EMAIL, nav.currentDestination?.id)
        listOf("type:=anna@example.test", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.PHONE_NUMBER, nav.currentDestination?.id)
        listOf("type:=600700800", "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.ADDRESS, nav.currentDestination?.id)
        listOf("type:Address placeholder=ul. Prosta 1", "type:Postcode placeholder=00950", "type:Town placeholder=Warszawa",
            "click:RegisterNextButton").forEach(screen::perform)
        assertEquals(screen.describe(), RegisterDestinations.OPTIN, nav.currentDestination?.id)
        listOf("click:OptinTncAndPrivacySwitch", "click:OptinRegisterButton").forEach(screen::perform)
        frames { nav.currentDestination?.id == RegisterDestinations.OUTRO_DIALOG }
        assertEquals(screen.describe(), RegisterDestinations.OUTRO_DIALOG, nav.currentDestination?.id)
        // The outro hands the registration's regulation token on to the limits form it opens.
        assertEquals("reg", nav.currentBackStackEntry?.arguments?.getParcelable<RegulationToken>("regulationToken")?.token)
        screen.settle()
        assertTrue(screen.describe(), "\"Registration successful\"" in screen.describe()) // the thank-you sheet, once its window has focus
        val registration = sent.first { it.url.encodedPath == "/v1/pub/registration/register" }.bodyText()
        listOf("annak90", "Warszawa", "00-950", "600700800", "anna@example.test", "\"1990-01-01T", "Anna", "Kowalska", "Secret123").forEach { assertTrue(registration, registration.contains(it)) }
        assertTrue(requests.toString(), requests.contains("GET /api/v4/me/wallets")) // the new account logged in
    }

    /** The server refuses the registration (an account already exists): the terms step stays and shows why. */
    @Test
    fun aRefusedRegistrationShowsItsReason() {
        freshFrames()
        serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/registration/register")) 200 to """{"user":{"userId":0,"username":"annak90",
                "email":"anna@example.test","currency":"PLN","code":3},"token":{"auth":"a","context":"c"},"regulationToken":"reg"}"""
            else 404 to ""
        }
        serveStartedServices()
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }.answerConsent()
        val nav = Navigation.findNavController(activity, RegisterDestinations.NAV_HOST)
        nav.navigate(RegisterDestinations.OPTIN)
        screen.settle()
        listOf("click:OptinTncAndPrivacySwitch", "click:OptinRegisterButton").forEach(screen::perform)
        frames { screen.describe().contains("An account already exists with these details.") }
        assertTrue(screen.describe(), screen.describe().contains("An account already exists with these details."))
        assertEquals(RegisterDestinations.OPTIN, nav.currentDestination?.id)
    }

    /** A promo code the server finds eligible is confirmed under the field as a valid code. */
    @Test
    fun anEligiblePromoCodeIsShownAsValid() {
        freshFrames()
        serveFrontApi { request -> if (request.url.encodedPath.endsWith("/WELCOME10/eligibility")) 200 to """{"rewardAmount":10.0}""" else 404 to "" }
        serveStartedServices()
        val intent = RegisterActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }.answerConsent()
        Navigation.findNavController(activity, RegisterDestinations.NAV_HOST).navigate(RegisterDestinations.PROMO)
        screen.settle()
        screen.perform("type:=WELCOME10")
        framesUntil { screen.describe().contains("\"Valid code message\"") }
        assertTrue(screen.describe(), screen.describe().contains("\"Valid code message\""))
    }

    @Test
    fun regulationOpensOnItsLimitsFormAndSendsTheTypedLimits() {
        freshFrames()
        val sent = mutableListOf<Request>()
        serveFrontApi { request -> sent += request; 404 to "" }
        serveStartedServices()
        val intent = RegulationActivity.createIntent(RuntimeEnvironment.getApplication(), "token")
        val activity = Robolectric.buildActivity(RegulationActivity::class.java, intent).setup().get()
        val screen = Screen().apply { settle() }.answerConsent()
        val shown = screen.describe()
        assertTrue(shown, !activity.isFinishing && shown.contains("tag=SaveButton"))
        listOf("click:LimitsProfileAmateur", "type:Daily max bet sport=500", "type:Monthly max bet sport=2000", "click:SaveButton").forEach(screen::perform)
        frames { sent.any { it.url.encodedPath.endsWith("/v2/me/limits") } }
        // The form's daily and monthly sport bets, not a weekly deposit and an automatic withdrawal.
        val limits = sent.firstOrNull { it.url.encodedPath.endsWith("/v2/me/limits") }?.bodyText().orEmpty()
        assertTrue(sent.map { it.url.encodedPath }.toString() + screen.describe(), limits.isNotEmpty())
        val entries = Regex("\\{[^{}]*\\}").findAll(limits).map { it.value }.toList()
        assertTrue(limits, entries.any { "DAILY" in it && "500" in it } && entries.any { "MONTHLY" in it && "2000" in it })
    }
}
