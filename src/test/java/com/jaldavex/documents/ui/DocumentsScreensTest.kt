package com.jaldavex.documents.ui

import account.verification.PhotoSource
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.navigation.Navigation
import com.jaldavex.camera.CameraActivity
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentValidationModel
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1Activity
import com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import reg.jaldavex.sport.R
import runner.Screen

/** The documents and camera screens open as the app's navigators start them, on their own content. */
@RunWith(RobolectricTestRunner::class)
class DocumentsScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): Pair<Activity, String> {
        ShadowChoreographer.setPaused(true) // frames at the clock's pace, as a device's vsync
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

    /** The IBAN scan (the digest's one use of the camera): once the user grants the camera, the camera graph goes on to the scan step. */
    @Test
    fun ibanScan() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val activity = open(CameraActivity.createIntent(app, true)).first
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screen().settle()
        assertEquals(R.id.ibanOcrFragment, Navigation.findNavController(activity, R.id.camera_nav_host_fragment).currentDestination?.id)
    }
}
