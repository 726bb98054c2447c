/*
 * Opens each personal information activity through the application's own component and checks the
 * texts its screen description lists once it has opened. open returns that description as a
 * string, with visible texts in quotes and tags after them.
 */
package com.jaldavex.feature.personalinformation

import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.freshFrames
import screens.open

/** The personal information screens as the application's component builds them: what each shows on opening. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationScreensTest {
    /**
     * A getter, so the application is looked up again on every use instead of being held when the
     * test class is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Frames are reset before each test so one screen's pending frames do not leak into the next.
     */
    @Before
    fun frames() = freshFrames()

    @Test
    fun personalInformationWithoutItsServerShowsTheTechnicalErrorModal() {
        // No server answers here, so the load fails and the screen shows the technical error modal
        // under its own title.
        val shown = open(PersonalInformationActivity::class.java)
        assertTrue(shown.contains("\"Personal information title\""))
        assertTrue(shown.contains("\"Identity externaltechnicalerror popup title\" tag=ModalTitle"))
    }

    @Test
    fun addressModificationShowsTheCurrentAddress() {
        // The intent carries the personal information whose address the screen shows as the
        // current one.
        val shown = open(AddressModificationActivity::class.java, AddressModificationActivity.createIntent(app,
            PersonalInformation(address = Address("1 rue de Rivoli", null, "75001", "Paris"))))
        assertTrue(shown.contains("1 rue de Rivoli"))
    }
}
