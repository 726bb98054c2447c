/*
 * The test writes an update.apk in the app's external Downloads folder, and another in a Downloads
 * folder under cacheDir next to a "parts" subdirectory. It then broadcasts MY_PACKAGE_REPLACED to
 * the app's own package. After the main looper is idled, both files must be gone while the
 * subdirectory remains.
 */
package com.jaldavex.easyupdate.receiver

import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Once the app is replaced by an update, the downloaded update files are deleted. */
@RunWith(RobolectricTestRunner::class)
class EasyUpdateReceiverTest {
    @Test
    fun packageReplacedClearsTheDownloads() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        val external = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").apply { writeText("apk") }
        val privateDir = File(context.cacheDir, Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val copy = File(privateDir, "update.apk").apply { writeText("apk") }
        // The nested directory holds a file of its own. Its survival shows that the receiver
        // deletes the files directly in the folder and leaves subdirectories in place.
        val nested = File(privateDir, "parts").apply { mkdirs(); File(this, "part1").writeText("x") }

        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(external.exists())
        assertFalse(copy.exists())
        assertTrue(nested.exists())
        // Only "parts" is left in the private folder.
        assertEquals(1, privateDir.list()!!.size)
    }
}
