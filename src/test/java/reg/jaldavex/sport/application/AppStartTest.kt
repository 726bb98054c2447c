package reg.jaldavex.sport.application

import android.os.Looper
import com.jaldavex.feature.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the application builds its component in onCreate, the launcher's splash comes to the foreground, runs its checks and hands on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theAppStartsAndTheSplashHandsOn() {
        val app = RuntimeEnvironment.getApplication() as JaldavexApplication
        // The default site code is the regulation's.
        assertEquals(app.appComponent.telroTra.code, app.appComponent.siteCodeHolder.getSite())

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The process lifecycle (androidx.startup's provider) tells the application it came to the foreground.
        assertTrue(app.appComponent.appLifecycleObserver.isForeground())
        var next = shadowOf(app).nextStartedActivity
        repeat(100) {
            if (next == null) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(app).nextStartedActivity
            }
        }
        assertNotNull("the splash opens the next screen", next?.component)
    }
}
