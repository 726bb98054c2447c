/*
 * Checks under Robolectric that the application lists LoginRedirectCallbacks among its
 * initializers, and how a separate instance, with its own SessionManager, answers a session ending
 * on a resumed screen. A resume with no session starts nothing. A session set before a resume and
 * cleared after it makes the next started activity MainActivity, with FLAG_ACTIVITY_CLEAR_TOP. The
 * main looper is idled before each check, so any work the callbacks post to the main thread has
 * run before nextStartedActivity is read.
 */
package reg.jaldavex.sport.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import session.RegisterCode
import session.UserSession

/** The login redirect, one of the application's activity callbacks: a logout on a screen opens the main screen, a resume alone doesn't. */
@RunWith(RobolectricTestRunner::class)
class LoginRedirectCallbacksTest {
    @Test
    fun aLogoutOnAScreenOpensTheMainScreenAndALoggedOutResumeDoesNot() {
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        // The application must register these callbacks itself. The instance below is separate so
        // that the test controls its session directly.
        assertTrue(app.appComponent.initializers().any { it is LoginRedirectCallbacks })
        val sessions = SessionManager()
        val redirect = LoginRedirectCallbacks(sessions)
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        // No session has been set yet, so this resume must start nothing. The pause after it means
        // the next resume starts from a paused screen.
        redirect.onActivityResumed(screen)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        redirect.onActivityPaused(screen)

        // The session is set before the resume and cleared only after it, so the clearing happens
        // while the screen is resumed. That is the logout the redirect must answer.
        sessions.setSession(UserSession(User(1, ProtectedPropertyJson("player"), ProtectedPropertyJson("p@x.test"), null, "EUR", false, RegisterCode.OK)))
        redirect.onActivityResumed(screen)
        sessions.clearSession()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The clear-top flag is tested by masking, so other flags on the intent do not change the
        // result.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
