/*
 * Tests the second proof-of-address page through the view model built by its delegate factory,
 * with no screen. The address comes from a repository whose fake server records each request path
 * in `sent` and replies with whatever `answer` holds. Each test calls onStart first, then sends
 * events through onAction and handleAction, and reads the view state with getViewState. It takes
 * one-shot navigation effects from effectFlow. JUnit 4 makes a new instance of the class for each
 * test method, so `sent`, `answer` and the view model start fresh every time.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import runner.fakeServerRetrofit
import address.DocumentsAddressConverter
import analytics6.AnalyticsManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.di3.ApiDateAdapter
import app.gender.AddressMapper
import app.gender.GenderMapper
import app.gender.PersonalInformationMapper
import app.providers2.Clock
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.sdk.rx.SingleCacheFactory
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import errorreporting.ExceptionReporter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import personalinformation.PersonalInformationRepository
import personalinformation.api.PersonalInformationApi
import reg.jaldavex.sport.di.AppModule
import regulation3.ObservableFetcherProvider
import regulation6.AppBuildConstants

/**
 * The second proof-of-address page: the user's address from the server, kept for later starts,
 * then the picture of the proof taken with the camera or picked from a file.
 */
@RunWith(RobolectricTestRunner::class)
class ProofAddressPage2ViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Request paths the fake server received, in order. The first test expects one entry after two
     * starts, which shows that the second start reuses the address it already fetched.
     */
    private val sent = mutableListOf<String>()
    /**
     * Status and body the fake server returns. It is a var so that a test can set it before
     * onStart, as the failure test does with 500 and an empty body. Because this body has a second
     * address line, the additional-street row is displayed.
     */
    private var answer = 200 to """{"username":"jdupont","postal_address":{"address_line_1":"1 rue de Rivoli",
        "address_line_2":"Bat. B","postal_code":"75001","city":"Paris"}}"""

    /**
     * Moshi is built with the app module's date and regulator adapters, so the JSON decodes the
     * same way the app would decode it.
     */
    private val retrofit = fakeServerRetrofit(
        AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
    ) { request ->
        sent += request.url.encodedPath
        // The handler reads `answer` each time a request arrives, not when the server is built, so
        // a later reassignment takes effect.
        answer
    }

    /**
     * The collaborators are concrete classes built inline. The analytics manager and the exception
     * reporter get empty sets, and the document upload manager gets fixed build constants.
     */
    private val viewModel = ProofAddressPage2ViewModelDelegateFactory.createViewModel(
        context, SavedStateHandle(), AnalyticsManager(emptySet()),
        ObservableFetcherProvider.createFetcher(
            PersonalInformationRepository(
                PersonalInformationApi(retrofit), PersonalInformationMapper(GenderMapper(), AddressMapper()), AddressMapper(),
                SingleCacheFactory(), Clock(),
            )
        ),
        DocumentsAddressConverter(),
        DocumentUploadManager(context, AppBuildConstants("reg.jaldavex.sport", "1.0", 1, "test", "0"), ExceptionReporter(emptySet())),
    )

    /**
     * The registry is made with createUnsafe, which skips the main-thread checks. The owner is
     * only passed to onStart and is never moved through lifecycle states.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * Blocks the test thread until the view model emits its next effect, then returns that effect.
     * Call it only after an action that emits one.
     */
    private fun effect(): Any = runBlocking { viewModel.effectFlow.first() }

    @Test
    fun theAddressIsFetchedOnceThenItsProofIsPhotographedAndPreviewed() {
        viewModel.onStart(owner)
        // This second start must not send another request, as the assertion on `sent` checks.
        viewModel.onStart(owner)
        val state = viewModel.getViewState()
        assertEquals(listOf("/v2/me"), sent)
        assertTrue(state.isContentDisplayed && state.isAdditionalStreetDisplayed && !state.isLoading)
        // The town line joins postal_code and city with a space: "75001" and "Paris" become "75001
        // Paris".
        assertEquals(listOf("1 rue de Rivoli", "Bat. B", "75001 Paris"), listOf(state.addressStreet, state.addressAdditionalStreet, state.addressTown))

        // Here DismissEvent opens the action sheet instead of closing the page.
        viewModel.onAction(ProofAddressPage2Event.DismissEvent.INSTANCE)
        assertTrue(viewModel.getViewState().actionSheetViewState.isDisplayed)
        // The empty document state closes the sheet and emits OpenCamera, titled with the address
        // string resource. The error state in the other test leads to a file picker instead.
        viewModel.handleAction(DocumentsUiState.DocumentsUiStateEmpty.instance)
        assertFalse(viewModel.getViewState().actionSheetViewState.isDisplayed)
        val camera = effect() as DocumentsUiEvent2.OpenCamera
        assertEquals(context.getString(resources.R.string.address), camera.takePictureData.title)

        viewModel.onPictureCaptured("/tmp/proof.jpg")
        val preview = effect() as DocumentsUiEvent2.OpenPreview
        assertEquals(DocumentType.ADDRESS, preview.previewPictureData.documentType)
        assertEquals("/tmp/proof.jpg", preview.previewPictureData.filePath)
        // Along with the document type and the captured path, the preview carries this tracking
        // screen name.
        assertEquals("Camera/Front/Validation", preview.trackingScreenName)
    }

    @Test
    fun aFailedFetchShowsTheErrorWhoseRetryEditsAnEmptyAddressAndTheGalleryOpensAFilePicker() {
        // Set before onStart, so the first fetch fails with a server error.
        answer = 500 to ""
        viewModel.onStart(owner)
        assertTrue(viewModel.getViewState().isError && !viewModel.getViewState().isLoading)
        viewModel.onAction(ProofAddressPage2Event.RetryEvent.INSTANCE)
        // After a failed fetch, Retry emits the edit-address action carrying a PersonalInformation
        // built with no arguments, not a new request.
        assertEquals(ProofAddressPage2EditAddressAction(PersonalInformation()), effect())

        viewModel.onAction(ProofAddressPage2Event.DismissEvent.INSTANCE)
        // After the sheet is opened again, the error document state emits DisplayFileProvider, and
        // its intent must be non-null.
        viewModel.handleAction(DocumentsUiState.DocumentsUiStateError.instance)
        assertNotNull((effect() as DocumentsUiEvent2.DisplayFileProvider).intent)
    }
}
