package turf

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sports list's turf entry: the app counts as installed (and the list shows the reopening
 * hint) only when an app answers the turf deep link.
 */
@RunWith(RobolectricTestRunner::class)
class TurfAppManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = TurfAppManager(context)

    @Test
    fun installedOnlyWhenAnAppAnswersTheTurfLink() {
        assertFalse(manager.isTurfAppInstalled)
        assertFalse(manager.isTurfReopeningHintVisible)

        val turfApp = ComponentName("example.turf", "example.turf.MainActivity")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(turfApp)
            addIntentFilterForActivity(turfApp, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("exampleturf")
            })
        }

        assertTrue(manager.isTurfAppInstalled)
        assertTrue(manager.isTurfReopeningHintVisible)
    }
}
