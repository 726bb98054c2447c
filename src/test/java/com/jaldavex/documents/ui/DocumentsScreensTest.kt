package com.jaldavex.documents.ui

import account.verification.PhotoSource
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.jaldavex.camera.CameraActivity
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.ui.ibanocr.IbanOcrFragment
import com.jaldavex.camera.ui.ibanocr.IbanOcrViewModel
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentValidationModel
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1Activity
import com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2Activity
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowChoreographer
import reg.jaldavex.sport.R
import runner.Screen
import screens.frames
import screens.freshFrames
import screens.bound
import screens.button
import screens.click
import screens.logIn
import screens.idleUntil
import screens.nodes
import screens.serveDocumentsApi
import screens.serveFrontApi
import screens.serveStartedServices
import screens.shows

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

    /**
     * The IBAN scan (the bank account step's and the digest's use of the camera): once the user grants the camera, the
     * camera graph goes on to the scan step; a line the recognizer reads goes back to the caller only when it is an IBAN.
     */
    @Test
    fun ibanScan() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val activity = open(CameraActivity.createIntent(app, true)).first
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Screen().settle()
        assertEquals(R.id.ibanOcrFragment, Navigation.findNavController(activity, R.id.camera_nav_host_fragment).currentDestination?.id)
        val scan = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.camera_nav_host_fragment)!!.childFragmentManager.fragments.single()
        val viewModel = (IbanOcrFragment::class.java.getDeclaredField("viewModelLazy").apply { isAccessible = true }.get(scan) as Lazy<*>).value as IbanOcrViewModel
        viewModel.validateIban("Invoice 2026-03")
        Screen().settle()
        assertTrue(!activity.isFinishing)
        viewModel.validateIban("FR76 3000 6000 0112 3456 7890 189")
        Screen().settle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("FR76 3000 6000 0112 3456 7890 189", shadowOf(activity).resultIntent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The documents home as my account opens it: the documents sent, each with its review (a refusal with its reason). */
    @Test
    fun homeListsTheDocumentsSentWithTheirReview() {
        freshFrames()
        val requests = serveDocumentsApi { 200 to """[{"original_name":"passport.jpg","type":"PASSPORT","status":"Validated",
            "upload_date":"2026-03-02T10:00:00Z","last_update_date":"2026-03-03T10:00:00Z"},
            {"original_name":"bill.pdf","type":"PROOFOFADDRESS","status":"Refused","upload_date":"2026-03-02T10:00:00Z",
            "last_update_date":"2026-03-04T10:00:00Z","refusal_reason":"Older than 12 months"}]""" }
        val (activity, shown) = open(DocumentsHomeActivity.createIntent(app))
        assertEquals(listOf("GET /v1/me/identity-documents"), requests)
        listOf("My documents", "Status of my documents", "Passport", "Validated", "Proof of address", "Refused", "Older than 12 months")
            .forEach { assertTrue(shown, !activity.isFinishing && shown.contains("\"$it\"")) }
    }

    /**
     * A logged-in account whose identity, address and bank are still to prove: the home lists them (mandatory, bank,
     * and another document, optional), and each item's button opens its step.
     */
    @Test
    fun homeListsTheDocumentsStillToSendWhoseItemsOpenTheirStep() {
        freshFrames()
        val requests = serveFrontApi { request ->
            val path = request.url.encodedPath
            fun proof(code: String) = """{"code":"$code","is_validated":false,"is_mandatory_for_regulator":true}"""
            when {
                path.endsWith("/v2/me/validations") -> 200 to """{"kyc_validations":[${proof("IDENTITY")},${proof("ADDRESS")},${proof("BANK")}]}"""
                path.endsWith("/v1/me/address-validation-code") -> 200 to """{"status":"NotRequested"}"""
                path.endsWith("/v1/me/identity-documents") -> 200 to "[]"
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        val (activity, shown) = open(DocumentsHomeActivity.createIntent(app))
        assertTrue(requests.toString(), requests.any { it.endsWith("/v2/me/validations") })
        listOf("Mandatory documents", "Identity document", "Proof of address", "To withdraw your winnings, we need", "Bank details",
            "Optional documents", "Other document").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
        fun send(item: String) = click(activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "DocumentItemContainer_$item" }
            .children.flatMap { listOf(it) + it.children }.first { it.config.contains(SemanticsActions.OnClick) })
        mapOf("Identity document" to DocumentsIdentityActivity::class.java, "Proof of address" to ProofAddressPage1Activity::class.java,
            "BankDocument" to DocumentsBankAccountActivity::class.java).forEach { (item, step) ->
            send(item)
            assertEquals(step.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        send("OptionalOtherDocument") // another document: its picture, taken or chosen
        assertTrue(activity.shows("Take a picture", "Choose an image"))
    }

    /** An activation code sent by post: the home offers its field and Validate; a code the server refuses leaves the home open on its error. */
    @Test
    fun aRefusedActivationCodeLeavesTheHomeOpenOnItsError() {
        freshFrames()
        val requests = serveFrontApi { request ->
            val path = request.url.encodedPath
            when {
                path.endsWith("/v2/me/validations") -> 200 to """{"kyc_validations":[{"code":"ADDRESS","is_validated":false,"is_mandatory_for_regulator":true}]}"""
                path.endsWith("/v1/me/address-validation-code") -> 200 to """{"status":"Sent"}"""
                path.endsWith("/v1/me/validations/address/codes/activate") -> 200 to """{"status":"NotValidated"}"""
                path.endsWith("/v1/me/identity-documents") -> 200 to "[]"
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        val (activity, shown) = open(DocumentsHomeActivity.createIntent(app))
        assertTrue(shown, shown.contains("tag=ActivationCodeInputField"))
        val screen = Screen()
        screen.perform("type:=123456")
        screen.perform("click:Validate")

        assertTrue(requests.toString(), "POST /v1/me/validations/address/codes/activate" in requests)
        assertTrue(!activity.isFinishing)
        assertTrue(screen.describe(), screen.describe().contains("\"An error has occurred, please try again later\" tag=ModalMessage"))
    }

    /**
     * The bank account step as the home opens it, for a logged-in account with no bank account yet (PL): the IBAN
     * typed is checked by the server (on the Kong API, as the bank account calls are), then sent on the step's button,
     * which the server answers with [saveCode].
     */
    private fun sendAnIbanOnTheBankStep(saveCode: Int): Pair<Activity, List<String>> {
        freshFrames()
        val requests = serveFrontApi { request ->
            val path = request.url.encodedPath
            when {
                path.endsWith("/iban-validation-criterias") -> 200 to """[{"country_code":"PL","length":28}]"""
                path.endsWith("/bankaccount/validate") -> 204 to ""
                path.endsWith("/tokens/bankaccount") && request.method == "POST" -> saveCode to ""
                path.endsWith("/v1/me/statuses") -> 200 to """{"has_to_set_bank_account":false,"has_to_set_limits":false,
                    "has_already_deposited":false,"can_deposit":true,"can_place_bet":true,"can_withdraw":true,"are_all_games_available":true}"""
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        val activity = open(DocumentsBankAccountActivity.createIntent(app)).first
        val screen = Screen()
        frames { screen.describe().contains("tag=DocumentsBankIbanFieldView") }
        screen.perform("type:=PL61109010140000071219812874")
        frames { requests.any { it.endsWith("/validate") } }
        screen.perform("click:Select document")
        frames { requests.any { it == "POST /v6/me/tokens/bankaccount" } }
        return activity to requests
    }

    /** The IBAN saved, the step confirms it; its button goes on to the documents. */
    @Test
    fun anIbanTypedIsCheckedAndSavedOnTheServer() {
        val (activity, requests) = sendAnIbanOnTheBankStep(204)
        frames { activity.shows("Iban saved title") }
        assertTrue(requests.toString(), requests.containsAll(listOf("GET /v6/me/tokens/bankaccount/main",
            "GET /v6/me/tokens/bankaccount/iban-validation-criterias", "POST /v6/me/tokens/bankaccount/validate",
            "POST /v6/me/tokens/bankaccount")))
        click(activity.button("Iban saved button"))
        assertEquals(DocumentsHomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The server refusing the IBAN, the step stays on the form, its button ready to send again. */
    @Test
    fun anIbanTheServerRefusesCanBeSentAgain() {
        val (activity, _) = sendAnIbanOnTheBankStep(400)
        Screen().settle()
        assertTrue(!activity.shows("Iban saved title"))
        assertTrue(!activity.button("Select document").config.contains(SemanticsProperties.Disabled))
    }

    /**
     * With the IBAN scan on: the empty field's icon opens the camera's IBAN scan, whose IBAN comes back into the field
     * and is checked by the server.
     */
    @Test
    fun anIbanScannedFromTheBankStepIsCheckedByTheServer() {
        freshFrames()
        val requests = serveFrontApi { request ->
            val path = request.url.encodedPath
            when {
                path.endsWith("/iban-validation-criterias") -> 200 to """[{"country_code":"PL","length":28}]"""
                path.endsWith("/bankaccount/validate") -> 204 to ""
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        bound<FeatureFlipManager>("featureFlipManagerProvider").firebaseOcr.forceFlag(true)
        val activity = open(DocumentsBankAccountActivity.createIntent(app)).first
        val screen = Screen()
        frames { screen.describe().contains("tag=DocumentsBankIbanFieldView") }
        fun under(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + under(it) }
        click(under(activity.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "DocumentsBankIbanFieldView" })
            .last { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsActions.SetText) })
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, scan.component?.className)
        assertTrue(scan.getBooleanExtra("IBAN_OCR_ENABLED", false))
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_TEXT, "PL61109010140000071219812874"))
        frames { requests.any { it.endsWith("/validate") } }
        assertTrue(requests.toString(), requests.contains("POST /v6/me/tokens/bankaccount/validate"))
    }

    /**
     * Another document, from the home's picture sheet: the user chooses an image in the device's picker; back on the
     * home, the picture opens in the preview and is sent.
     */
    @Test
    fun anotherDocumentChosenOnTheDeviceIsPreviewedAndSent() {
        freshFrames()
        val sent = mutableListOf<okhttp3.Request>()
        val requests = serveFrontApi { request ->
            val path = request.url.encodedPath
            if (request.method == "POST") sent += request
            when {
                path.endsWith("/v2/me/validations") -> 200 to """{"kyc_validations":[]}"""
                path.endsWith("/v1/me/identity-documents") -> 200 to (if (request.method == "GET") "[]" else "")
                else -> 404 to ""
            }
        }
        serveStartedServices()
        logIn()
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(DocumentsHomeActivity::class.java, DocumentsHomeActivity.createIntent(app)).setup()
        val screen = Screen().apply { settle() }
        click(home.get().nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "DocumentItemContainer_OptionalOtherDocument" }
            .children.flatMap { listOf(it) + it.children }.first { it.config.contains(SemanticsActions.OnClick) })
        screen.perform("click:DocumentsGetPictureItemView")
        val picker = screen.started!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        val picture = Uri.parse("content://device.files/picture.jpg")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(64)))
        home.pause() // the picker's result comes back before the home resumes
        shadowOf(home.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picture))
        home.resume()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        screen.settle()
        assertTrue(screen.describe(), screen.activity is PreviewPictureActivity)
        screen.perform("click:DocumentsPicturePreviewValidateButtonView")
        frames { screen.describe().contains("\"Document sent\"") }
        assertTrue(screen.describe(), screen.describe().contains("\"Document sent\""))
        assertEquals(listOf("POST /v1/me/identity-documents"), sent.map { "${it.method} ${it.url.encodedPath}" })
        assertEquals("OTHER", sent.single().header("type"))
        // The sheet's button ends the upload on the documents home, which reads the documents again.
        screen.perform("click:BottomSheetPrimaryButton")
        frames { requests.count { it.startsWith("GET") && it.endsWith("/identity-documents") } > 1 }
        assertTrue(screen.describe(), screen.activity is DocumentsHomeActivity && screen.activity !== home.get())
    }

    /**
     * After registering (the thank-you screen opens the identity step with the registration's token): the user picks
     * the passport, takes its picture with the device's camera and sends it; the server gets it with the token.
     */
    @Test
    fun anIdentityDocumentTakenWithTheCameraIsSentToTheServer() {
        freshFrames()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val sent = mutableListOf<okhttp3.Request>()
        val requests = serveDocumentsApi(sent) { 200 to "" }
        val identity = open(DocumentsIdentityActivity.createIntent(app, DocumentsUploadOrigin.REGULATION, "token")).first
        val screen = Screen().apply { settle() }
        screen.perform("click:Passport")
        // The user allows the camera; the camera screen's picture comes back to the step, which opens its preview.
        listOf("click:DocumentsTakePictureItemView", "allow").forEach(screen::perform)
        assertTrue(screen.describe(), screen.activity is TakePictureActivity)
        screen.perform("click:TakePictureActionButton")
        assertTrue(screen.describe(), screen.activity is PreviewPictureActivity)
        screen.perform("type:Identity number=AB1234567") // the regulation's identity number
        screen.perform("click:Send")
        frames { screen.describe().contains("\"Document sent\"") }
        assertTrue(screen.describe(), screen.describe().contains("\"Document sent\""))
        assertEquals(listOf("POST /v1/me/identity-documents"), requests)
        assertEquals("token", sent.single().header("Regulation-Token"))
    }
}
