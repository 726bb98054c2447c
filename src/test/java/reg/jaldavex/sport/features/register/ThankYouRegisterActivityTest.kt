/*
 * Starts ThankYouRegisterActivity through the runner's Screen with a regulationToken extra and
 * checks its text. It then clicks the documents button and checks three things: the intent
 * launched toward DocumentsIdentityActivity, that the intent carries the same token, and that the
 * thank-you screen finishes.
 */
package reg.jaldavex.sport.features.register

import android.content.Intent
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runner.Screen

/** The thank-you screen after a registration: it leads to the identity documents with the registration's regulation token. */
@RunWith(RobolectricTestRunner::class)
class ThankYouRegisterActivityTest {
    @Test
    fun goingToTheDocumentsTakesTheRegulationToken() {
        screens.freshFrames()
        val screen = Screen().apply {
            start(Intent(RuntimeEnvironment.getApplication(), ThankYouRegisterActivity::class.java).putExtra("regulationToken", "token-1"))
        }
        assertTrue(screen.describe(), "\"Thank you for creating your account\"" in screen.describe())

        // With follow = false the test reads the launched intent from started and can still check
        // the thank-you activity through activity.
        screen.perform("click:Go to my documents", follow = false)
        assertEquals(DocumentsIdentityActivity::class.java.name, screen.started?.component?.className)
        assertEquals("token-1", screen.started?.extras?.getString("regulationToken"))
        assertTrue(screen.activity!!.isFinishing)
    }
}
