/*
 * Holds a Provider for each dependency of PreviewPictureViewModel, and on each createViewModel
 * call resolves them all and pairs them with the caller's SavedStateHandle. newBuilder is the
 * static entry point that wraps the providers, and create is the one place that calls the view
 * model constructor. A new dependency therefore has to be added to the constructor fields,
 * newBuilder, createViewModel and create together. DelegatingViewModelFactory reaches
 * createViewModel through the ViewContract interface.
 */
package com.jaldavex.documents.ui.previewpicture

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.useCase.UploadDocumentUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import com.jaldavex.feature.login.domain.usecase.digest.LoadDigestUseCase
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestUseCase
import com.jaldavex.user.SessionManager
import javax.inject.Provider
import app.documents2.RegulationDocumentTypes

// Builds a PreviewPictureViewModel from the provided dependencies and a SavedStateHandle.
class PreviewPictureViewModelBuilder internal constructor(
    private val appContext: Provider<Context>,
    private val regulationBehavior: Provider<RegulationDocumentTypes>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val userManager: Provider<SessionManager>,
    private val uploadDocumentUseCase: Provider<UploadDocumentUseCase>,
    private val validateDigestIdentityDocumentUseCase: Provider<LoadDigestUseCase>,
    private val observeDigestUseCase: Provider<ObserveDigestUseCase>,
    private val setDigestStateUseCase: Provider<DigestStateHandler>
) {

    /**
     * Calls get() on every provider at each call, not at construction, so each view model receives
     * whatever those providers return at that moment, whether fresh or shared. The
     * SavedStateHandle is the only argument that changes per call.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PreviewPictureViewModel =
        create(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            regulationBehavior = regulationBehavior.get(),
            analyticsManager = analyticsManager.get(),
            userManager = userManager.get(),
            uploadDocumentUseCase = uploadDocumentUseCase.get(),
            validateDigestIdentityDocumentUseCase = validateDigestIdentityDocumentUseCase.get(),
            observeDigestUseCase = observeDigestUseCase.get(),
            setDigestStateUseCase = setDigestStateUseCase.get(),
        )

    companion object {

        // @JvmStatic exposes this as a static method to Java callers; it only passes the providers
        // straight to the internal constructor.
        @JvmStatic
        internal fun newBuilder(
            appContext: Provider<Context>,
            regulationBehavior: Provider<RegulationDocumentTypes>,
            analyticsManager: Provider<AnalyticsManager>,
            userManager: Provider<SessionManager>,
            uploadDocumentUseCase: Provider<UploadDocumentUseCase>,
            validateDigestIdentityDocumentUseCase: Provider<LoadDigestUseCase>,
            observeDigestUseCase: Provider<ObserveDigestUseCase>,
            setDigestStateUseCase: Provider<DigestStateHandler>
        ): PreviewPictureViewModelBuilder =
            PreviewPictureViewModelBuilder(
                appContext,
                regulationBehavior,
                analyticsManager,
                userManager,
                uploadDocumentUseCase,
                validateDigestIdentityDocumentUseCase,
                observeDigestUseCase,
                setDigestStateUseCase
            )

        // Takes values that are already resolved, so code in this module can build a view model
        // without providers. The arguments go to PreviewPictureViewModel by position, so their
        // order here must match the constructor's parameter order.
        internal fun create(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            regulationBehavior: RegulationDocumentTypes,
            analyticsManager: AnalyticsManager,
            userManager: SessionManager,
            uploadDocumentUseCase: UploadDocumentUseCase,
            validateDigestIdentityDocumentUseCase: LoadDigestUseCase,
            observeDigestUseCase: ObserveDigestUseCase,
            setDigestStateUseCase: DigestStateHandler
        ): PreviewPictureViewModel =
            PreviewPictureViewModel(
                appContext,
                savedStateHandle,
                regulationBehavior,
                analyticsManager,
                userManager,
                uploadDocumentUseCase,
                validateDigestIdentityDocumentUseCase,
                observeDigestUseCase,
                setDigestStateUseCase
            )
    }
}
