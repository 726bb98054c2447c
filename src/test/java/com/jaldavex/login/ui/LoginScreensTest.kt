package com.jaldavex.login.ui

import android.os.Looper
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen
import java.time.Duration

/** The login screens as the application's component builds them: what each shows and where it leads. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun shown() = Screen().describe().also(::println)

    // Frames come at the clock's pace (a screen that animates would otherwise never let the looper go idle).
    @Before
    fun pacedFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theLoginFormLeadsToTheForgottenPasswordRequest() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        settle()
        val login = shown()
        listOf("Log in", "Forgotten password?", "Create an account").forEach { assertTrue(it, login.contains("\"$it\"")) }

        val screen = Screen()
        screen.perform("click:Forgotten password?")
        assertEquals(ForgotPasswordRequestActivity::class.java, screen.activity?.javaClass)
        assertTrue(shown().contains("\"Send the link\""))
    }

    @Test
    fun theDigestLoginOpens() {
        Robolectric.buildActivity(DigestLoginActivity::class.java).setup()
        settle()
        assertTrue(shown().contains("tag=DigestLoginContainerView"))
    }

    @Test
    fun theResetLinkOpensTheNewPasswordFormWithItsRules() {
        Robolectric.buildActivity(ForgotPasswordConfirmActivity::class.java,
            ForgotPasswordConfirmActivity.newIntent(RuntimeEnvironment.getApplication(), "token", "player")).setup()
        settle()
        val shown = shown()
        listOf("New password", "At least 8 characters", "Confirm my new password").forEach { assertTrue(it, shown.contains("\"$it\"")) }
    }
}
