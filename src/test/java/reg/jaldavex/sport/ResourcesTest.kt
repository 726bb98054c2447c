/*
 * Checks that, under Robolectric, the target context carries the app's package and its app_name
 * resolves to a non-empty string. It also checks that an AppCompatActivity themed with AppCompat
 * gets a support action bar. Finally it checks that a MaterialButton made in a MaterialComponents
 * theme keeps the text set on it.
 */
package reg.jaldavex.sport

import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's resources and the libraries' (with their R classes) load under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appAndLibraryResourcesLoad() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        assertEquals("reg.jaldavex.sport", context.packageName)
        assertTrue(context.getString(R.string.app_name).isNotEmpty())

        // The theme is set before setup(), so it is in place when onCreate runs; AppCompatActivity
        // refuses a non-AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
            .setup().get()
        assertTrue(activity.supportActionBar != null)

        // MaterialButton needs a MaterialComponents theme on its context, hence the wrapper over
        // the target context.
        val button = MaterialButton(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        button.text = "ok"
        assertEquals("ok", button.text.toString())
    }
}
