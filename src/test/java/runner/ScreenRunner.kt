package runner

import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The start command: boots the manifest's application under Robolectric, opens an activity
 * and shows its screen, then performs the given actions one by one, showing the screen after
 * each. Not a test (surefire's default includes leave it out); run it as the README says:
 *
 *   mvn -B test -Dtest=ScreenRunner [-Dscreen.activity=CLASS] [-Dscreen.extras="k=v,k2=v2"] [-Dscreen.link=URI]
 *       [-Dscreen.actions="type:Email=a@b.c;click:Log in;scroll:Settings;back;allow"] [-Dscreen.out=target/screen]
 *
 * (`mvn -B -o surefire:test` with the same options starts it from the last build, without compiling.)
 *
 * Each screen goes to stdout and to OUT-N.txt, its picture to OUT-N.png. The device has a back camera (its pictures are
 * plain JPEGs), a media scanner that calls back, a download manager, an enrolled fingerprint, an Android keystore; it is
 * online when given the stand-in server (-Dscreen.server), which its downloads come from.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [DeviceMediaScanner::class, DeviceCamera::class, DeviceDownloads::class])
class ScreenRunner {
    companion object {
        /** The device's keystore is there before the application starts (its secure store may open it at once). */
        @JvmStatic
        @BeforeClass
        fun device() = DeviceKeyStore.install()
    }

    @Test
    fun run() {
        val extras = System.getProperty("screen.extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=') }
        val actions = System.getProperty("screen.actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val out = System.getProperty("screen.out") ?: "target/screen"
        // Frames come at the clock's pace, as a device's vsync, not each one at once: a window that
        // redraws every frame (the splash keeps its content undrawn until the next screen covers it)
        // would otherwise never let the main looper go idle.
        ShadowChoreographer.setPaused(true)
        val screen = Screen(userPace = true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        enrolFingerprint()
        if (System.getProperty("screen.server") != null) screen.goOnline()
        val link = System.getProperty("screen.link")
        if (!link.isNullOrBlank()) screen.open(link) else screen.start(System.getProperty("screen.activity"), extras)
        show(screen, out, 0, "start")
        actions.forEachIndexed { i, action ->
            screen.perform(action)
            show(screen, out, i + 1, action)
        }
    }

    private fun show(screen: Screen, out: String, n: Int, step: String) {
        // As a device's next frame: what the last layout kept in state (a measured width) is composed before the picture.
        screen.draw()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val text = "---- screen $n after: $step\n" + screen.describe()
        println(text)
        File("$out-$n.txt").apply { parentFile?.mkdirs() }.writeText(text)
        screen.screenshot(File("$out-$n.png"))
        println("(picture: $out-$n.png)")
    }
}
