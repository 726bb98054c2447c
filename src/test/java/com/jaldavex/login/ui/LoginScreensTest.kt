package com.jaldavex.login.ui

import app.auth.LoginResponse
import app.verify.VerificationStep
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity
import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingDialogFragment
import com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity
import com.jaldavex.sdk.extension.showFragmentInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.LoginRepository
import runner.Screen
import screens.bound
import screens.freshFrames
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

        val screen = Screen()
        screen.perform("click:Forgotten password?")
        assertEquals(ForgotPasswordRequestActivity::class.java, screen.activity?.javaClass)
        assertTrue(screen.describe().contains("\"Send the link\""))
    }

    /** With a field empty the login button is disabled: a tap on it does nothing; with both typed it sends the login. */
    @Test
    fun theLoginButtonSendsTheLoginOnlyOnceBothFieldsAreTyped() {
        val requests = serveFrontApi { 404 to "" }
        serveStartedServices()
        assertTrue(open(LoginActivity::class.java).contains("\"Log in\" tag=LoginButton clickable disabled"))
        val screen = Screen()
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

    @Test
    fun theDigestAsksForTheNewTerms() {
        val shown = digest(VerificationStep.Tnc("tnc", popupText = "New terms"))
        assertTrue(shown.contains("tag=TncSwitch") && shown.contains("\"New terms\""))
    }

    @Test
    fun theDigestAsksForTheBirthdate() {
        assertTrue(digest(VerificationStep.Birthdate("birthdate")).contains("tag=BirthdateInputField"))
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
