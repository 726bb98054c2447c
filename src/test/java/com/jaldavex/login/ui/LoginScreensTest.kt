package com.jaldavex.login.ui

import app.auth.LoginResponse
import app.verify.VerificationStep
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity
import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment
import com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.user.SessionManager
import com.jaldavex.sdk.extension.showFragmentInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.LoginRepository
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import runner.Screen
import runner.bodyText
import runner.enrolFingerprint
import screens.answerConsent
import screens.bound
import screens.freshFrames
import screens.idleUntil
import screens.frames
import screens.open
import screens.serveFrontApi
import screens.serveStartedServices

/** The login screens as the application's component builds them: what each shows and where it leads. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    @Before
    fun frames() = freshFrames()

    /** The digest screen on the step a login answered with (the login repository hands it to the digest's). */
    private fun digest(step: VerificationStep): String {
        bound<LoginRepository>("loginRepositoryProvider").handleLoginResult(LoginResponse.DigestRequiredResult(step))
        return open(DigestLoginActivity::class.java)
    }

    @Test
    fun theLoginFormLeadsToTheForgottenPasswordRequest() {
        val login = open(LoginActivity::class.java)
        listOf("Log in", "Forgotten password?", "Create an account").forEach { assertTrue(it, login.contains("\"$it\"")) }

        val screen = Screen().answerConsent()
        screen.perform("click:Forgotten password?")
        assertEquals(ForgotPasswordRequestActivity::class.java, screen.activity?.javaClass)
        assertTrue(screen.describe().contains("\"Send the link\""))
    }

    /** The answers recorded from the trial server (shared/answers/login): a validated login with its JWT, the session's calls. */
    private val answers = mapOf(
        "POST /v2/logins" to """{"status":"VALIDATED","validated_info":{"is_restricted_access":false,"previous_login_date":"2024-05-01T10:00:00Z",
            |"tokens":{"access_token":"eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiI0MjQyIiwicmN5IjoiUEwiLCJjdXIiOiJQTE4iLCJsbmciOiJwbCIsInNpdCI6IlBMIiwiaWF0IjoxNzAwMDAwMDAwLCJleHAiOjQxMDI0NDQ4MDB9.c2lnbmF0dXJl",
            |"refresh_token":"ref-tok-1"},"user_id":4242}}""".trimMargin(),
        "GET /v1/me/statuses" to """{"has_to_set_bank_account":false,"has_to_set_limits":false,"has_already_deposited":true,"can_deposit":true,
            |"can_place_bet":true,"can_withdraw":true,"are_all_games_available":true,"account_validation_requirements":[]}""".trimMargin(),
        "GET /v4/me/wallets" to """[{"name":"available","currency":"PLN","balance":123.45},{"name":"bonus","currency":"PLN","balance":10.0}]""",
        "GET /v2/me" to """{"creation_date":"2020-03-01T10:00:00Z","email":{"address":"jan.kowalski@example.com"},"identity":{"firstname":"Jan",
            |"lastname":"Kowalski","birthdate":"1990-04-12","middle_names":[]},"username":"jkowalski"}""".trimMargin(),
    )

    private fun serveAnswers() = serveFrontApi { request ->
        val key = answers.keys.firstOrNull { request.method == it.substringBefore(' ') && request.url.encodedPath.endsWith(it.substringAfter(' ')) }
        key?.let { 200 to answers.getValue(it) } ?: if (request.url.encodedPath.endsWith("/v2/me/logout")) 204 to "" else 404 to "{}"
    }.also { serveStartedServices() }

    @Test
    fun aTypedLoginStartsTheSessionAndALogoutEndsItForTheNextLogin() {
        val requests = serveAnswers()
        fun sent() = requests.toList() // the polls add to it from their threads
        val session = bound<SessionManager>("sessionManagerProvider")
        val screen = Screen()
        fun typedLogin() {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
            screen.settle(follow = false)
            screen.answerConsent()
            // A login screen opened after an earlier login stays open until its own login is handled.
            assertFalse(login.get().isFinishing)
            screen.perform("type:Email or username=jkowalski")
            screen.perform("type:Password=Secret123!")
            screen.perform("click:LoginButton", follow = false)
            // The state machine has the screen offer the fingerprint login first (once a session).
            val onboarding = { login.get().supportFragmentManager.findFragmentByTag("FingerprintOnboardingDialogFragment") }
            idleUntil { session.isLoggedIn || onboarding() != null }
            if (onboarding() != null) screen.apply { settle(follow = false) }.perform("click:Later", follow = false)
            idleUntil { session.isLoggedIn && login.get().isFinishing }
            assertTrue(session.isLoggedIn && login.get().isFinishing)
            login.pause().stop().destroy()
        }

        typedLogin()
        listOf("/v1/me/statuses", "/v4/me/wallets", "/v2/me").forEach { path -> assertTrue(path, sent().any { it.startsWith("GET") && it.endsWith(path) }) }

        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup()
        screen.settle(follow = false)
        screen.perform("click:Déconnexion", follow = false)
        screen.perform("click:Logout confirm", follow = false)
        idleUntil { !session.isLoggedIn }
        assertTrue(sent().any { it.startsWith("POST") && it.endsWith("/v2/me/logout") })
        account.pause().stop().destroy()

        val sessionCalls = sent().count { it.endsWith("/v2/me") }
        typedLogin()
        assertTrue(sent().count { it.endsWith("/v2/me") } > sessionCalls)
    }

    /** With a field empty the login button is disabled: a tap on it does nothing; with both typed it sends the login. */
    @Test
    fun theLoginButtonSendsTheLoginOnlyOnceBothFieldsAreTyped() {
        val requests = serveFrontApi { 404 to "" }
        serveStartedServices()
        assertTrue(open(LoginActivity::class.java).contains("\"Log in\" tag=LoginButton clickable disabled"))
        val screen = Screen().answerConsent()
        fun tapDoesNothing() = assertEquals("\"LoginButton\" is disabled: a tap on it does nothing",
            assertThrows(IllegalStateException::class.java) { screen.perform("click:LoginButton") }.message)
        tapDoesNothing()
        screen.perform("type:Email or username=player@example.com")
        tapDoesNothing()
        assertTrue(requests.toString(), requests.none { it.endsWith("/logins") })
        listOf("type:Password=Secret123", "click:LoginButton").forEach(screen::perform)
        frames { requests.any { it.endsWith("/logins") } }
        assertTrue(requests.toString(), requests.contains("POST /api/v2/logins"))
    }

    /** A login still unanswered when the screen pauses is dropped; back on the screen, the login button sends it again. */
    @Test
    fun aLoginDroppedByAPauseIsSentAgainFromTheResumedScreen() {
        val held = CountDownLatch(1)
        val requests = serveFrontApi { request ->
            if (request.url.encodedPath.endsWith("/logins")) held.await(5, TimeUnit.SECONDS)
            404 to ""
        }
        serveStartedServices()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val screen = Screen().apply { settle(follow = false) }.answerConsent()
        fun logins() = requests.count { it.endsWith("/logins") }
        listOf("type:Email or username=player@example.com", "type:Password=Secret123", "click:LoginButton").forEach { screen.perform(it, follow = false) }
        idleUntil { logins() == 1 }
        login.pause()
        held.countDown()
        login.resume()
        screen.settle(follow = false)
        screen.perform("click:LoginButton", follow = false)
        idleUntil { logins() == 2 }
        assertEquals(requests.toString(), 2, logins())
    }

    @Test
    fun theResetRequestSendsTheEmailAndConfirms() {
        val requests = serveFrontApi("kongRetrofitProvider") { 200 to "{}" }
        open(ForgotPasswordRequestActivity::class.java)
        val screen = Screen()
        screen.perform("type:Email=player@example.com")
        screen.perform("click:Send the link")
        frames { "\"Email sent\"" in screen.describe() }
        assertEquals(listOf("POST /v2/password-resets/email"), requests)
        assertTrue(screen.describe().contains("\"Email sent\""))
    }

    @Test
    fun theResetLinkOpensTheNewPasswordFormWithItsRules() {
        val shown = open(ForgotPasswordConfirmActivity::class.java,
            ForgotPasswordConfirmActivity.newIntent(RuntimeEnvironment.getApplication(), "token", "player"))
        listOf("New password", "At least 8 characters", "Confirm my new password").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    @Test
    fun theFingerprintOnboardingShowsItsIconAndChoices() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // As the login does on ShowFingerprintOnboarding; its icon is read by the fixed drawable id.
        FingerprintOnboardingDialogFragment.create().showFragmentInActivity(login, "FingerprintOnboardingDialogFragment")
        val shown = Screen().apply { settle() }.describe().also(::println)
        listOf("Biometric login", "Turn on", "Later").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }

    /** A rotation while the fingerprint sheet shows: the restored sheet still reports the choice to the login. */
    @Test
    fun theRestoredFingerprintOnboardingKeepsItsCallback() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        FingerprintOnboardingDialogFragment.create().showFragmentInActivity(login.get(), "FingerprintOnboardingDialogFragment")
        Screen().settle(follow = false)
        val saved = android.os.Bundle().also { login.pause().stop().saveInstanceState(it).destroy() }
        val restored = Robolectric.buildActivity(LoginActivity::class.java).setup(saved).get()
            .supportFragmentManager.findFragmentByTag("FingerprintOnboardingDialogFragment")
        assertTrue(restored is FingerprintOnboardingDialogFragment && restored.callback != null)
    }

    /**
     * On a device with an enrolled fingerprint, "Turn on" on the fingerprint sheet after a login shows the system's
     * biometric prompt; a recognised finger enrols it (fingerprint login activated) and the login goes on. (The password
     * it saves for the fingerprint login is encrypted with the AndroidKeyStore, which the host has not.)
     */
    @Test
    fun turningOnBiometricLoginEnrolsTheRecognisedFinger() {
        enrolFingerprint()
        FingerprintOnboarding.setOnboardingShown(false) // not yet offered in this process
        serveAnswers()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = Screen().apply { settle(follow = false) }.answerConsent()
        listOf("type:Email or username=jkowalski", "type:Password=Secret123!", "click:LoginButton").forEach { screen.perform(it, follow = false) }
        idleUntil { login.supportFragmentManager.findFragmentByTag("FingerprintOnboardingDialogFragment") != null }
        screen.apply { settle(follow = false) }.perform("click:Turn on", follow = false)
        assertTrue(screen.describe(), screen.describe().contains("[system] biometric prompt"))
        screen.perform("allow", follow = false)
        val fingerprint = bound<FingerprintPreferences>("fingerprintPreferencesProvider")
        idleUntil { fingerprint.isActivated() && login.isFinishing }
        assertTrue(fingerprint.isActivated() && login.isFinishing)
    }

    @Test
    fun theDigestAsksForTheNewTerms() {
        val shown = digest(VerificationStep.Tnc("tnc", popupText = "New terms"))
        assertTrue(shown.contains("tag=TncSwitch") && shown.contains("\"New terms\""))
    }

    @Test
    fun theDigestSendsTheTypedBirthdateAsTheRegistrationDoes() {
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        serveFrontApi { request ->
            if (!request.url.encodedPath.endsWith("/digests/birthdate")) 404 to "{}"
            else { sent += request.bodyText(); 200 to answers.getValue("POST /v2/logins") }
        }
        serveStartedServices()
        assertTrue(digest(VerificationStep.Birthdate("birthdate")).contains("tag=BirthdateInputField"))
        val screen = Screen()
        screen.perform("type:=15031990")
        screen.perform("click:Submit label")
        idleUntil { sent.isNotEmpty() }
        assertEquals(listOf("""{"birthdate":"1990-03-15T00:00:00Z"}"""), sent)
    }

    @Test
    fun theDigestAsksForTheIbanInItsMask() {
        val shown = digest(VerificationStep.Iban("iban"))
        assertTrue(shown.contains("field value=\"PL__-____-____-____-____-____-____\""))
    }

    @Test
    fun theDigestHandsTheIdentityDocumentStepToTheDocumentsUpload() {
        bound<LoginRepository>("loginRepositoryProvider").handleLoginResult(LoginResponse.DigestRequiredResult(VerificationStep.IdentityDocument("id")))
        val digest = Robolectric.buildActivity(DigestLoginActivity::class.java).setup().get()
        val screen = Screen().apply { settle(follow = false) }
        // Its route (digest/none) draws nothing; the documents' identity upload is started in its place.
        assertEquals(DocumentsIdentityActivity::class.java.name, screen.started?.component?.className)
        assertTrue(digest.isFinishing)
    }

    @Test
    fun theDigestOffersTheLimitsProfiles() {
        val shown = digest(VerificationStep.Limits("limits", profiles = emptyList()))
        assertTrue(shown.contains("tag=LimitsProfileBeginner"))
    }
}
