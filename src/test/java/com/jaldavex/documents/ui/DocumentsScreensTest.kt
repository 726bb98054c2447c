package com.jaldavex.documents.ui

import android.app.Activity
import android.content.Intent
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import account.verification.PhotoSource
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentValidationModel
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1Activity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2Activity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import runner.Screen

/** The documents and camera screens open as the app's navigators start them, on their own content. */
@RunWith(RobolectricTestRunner::class)
class DocumentsScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun frames() = ShadowChoreographer.setPaused(true) // frames at the clock's pace, as a device's vsync

    private fun open(intent: Intent): Pair<Activity, String> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        return activity to Screen().apply { settle() }.describe()
    }

    private fun opens(intent: Intent, shows: String) {
        val (activity, shown) = open(intent)
        assertTrue(shown, !activity.isFinishing && shown.contains(shows))
    }

    @Test
    fun identity() = opens(DocumentsIdentityActivity.createIntent(app, DocumentsUploadOrigin.MY_ACCOUNT), "tag=DocumentsIdentityContainerView")

    @Test
    fun bankAccount() = opens(DocumentsBankAccountActivity.createIntent(app), "tag=DocumentsBankContainerView")

    @Test
    fun proofOfAddress() = opens(ProofAddressPage1Activity.createIntent(app), "tag=DocumentsProofAddressPage1ContainerView")

    @Test
    fun proofOfAddressUpload() = opens(ProofAddressPage2Activity.createIntent(app, null), "tag=DocumentsProofAddressPage2ContainerView")

    @Test
    fun addressVerification() = opens(AddressVerificationActivity.createIntent(app), "tag=DocumentsAddressVerificationContainerView")

    @Test
    fun previewPicture() = opens(PreviewPictureActivity.createIntent(app,
        PreviewPictureData(DocumentType.PASSPORT, DocumentValidationModel(documentFront = "front.jpg"), "front.jpg", PhotoSource.CAMERA),
        null, DocumentsUploadOrigin.MY_ACCOUNT, "Documents/Passport"), "tag=DocumentsPicturePreviewContainerView")

    /** The screen shows its title and button; the host has no camera, so it then closes. */
    @Test
    fun takePicture() {
        val shown = open(TakePictureActivity.createIntent(app, TakePictureData(title = "Front"))).second
        assertTrue(shown, shown.contains("\"Front\"") && shown.contains("tag=TakePictureActionButton"))
    }
}
