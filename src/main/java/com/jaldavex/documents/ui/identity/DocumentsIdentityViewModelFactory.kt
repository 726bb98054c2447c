/*
 * Builds DocumentsIdentityViewModel in two steps. The class keeps a Provider for each dependency,
 * and createViewModel(savedStateHandle) resolves them with get() when it is called. It then passes
 * those values and the handle to the companion createViewModel, which calls the constructor. The
 * static create wraps a set of providers in a new factory for injection code to use. Nothing is
 * cached between calls, so whether instances are shared depends on how each provider is scoped.
 */
package com.jaldavex.documents.ui.identity

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import javax.inject.Provider

/**
 * Builds [DocumentsIdentityViewModel] instances from injected providers and a [SavedStateHandle].
 */
class DocumentsIdentityViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val identityOptionsProvider: Provider<DocumentUploadTypeMapper>,
    private val documentsIdentityConverter: Provider<DocumentTypeLabelMapper>,
    private val setDigestStateUseCase: Provider<DigestStateHandler>,
    private val cameraManager: Provider<DocumentUploadManager>,
) {
    /**
     * Calls get() on all six providers on each call, so each view model receives whatever those
     * providers return at that moment.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsIdentityViewModel {
        return createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager.get(),
            identityOptionsProvider = identityOptionsProvider.get(),
            documentsIdentityConverter = documentsIdentityConverter.get(),
            setDigestStateUseCase = setDigestStateUseCase.get(),
            cameraManager = cameraManager.get(),
        )
    }

    /**
     * These functions have no instance state, so they can also be called without a factory
     * instance.
     */
    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>,
            identityOptionsProvider: Provider<DocumentUploadTypeMapper>,
            documentsIdentityConverter: Provider<DocumentTypeLabelMapper>,
            setDigestStateUseCase: Provider<DigestStateHandler>,
            cameraManager: Provider<DocumentUploadManager>,
        ) = DocumentsIdentityViewModelFactory(
            appContext = appContext,
            analyticsManager = analyticsManager,
            identityOptionsProvider = identityOptionsProvider,
            documentsIdentityConverter = documentsIdentityConverter,
            setDigestStateUseCase = setDigestStateUseCase,
            cameraManager = cameraManager,
        )

        /**
         * Maps each argument by name onto the view model constructor. This function has no
         * JvmStatic, so Java reaches it through the Companion object.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: AnalyticsManager,
            identityOptionsProvider: DocumentUploadTypeMapper,
            documentsIdentityConverter: DocumentTypeLabelMapper,
            setDigestStateUseCase: DigestStateHandler,
            cameraManager: DocumentUploadManager,
        ) = DocumentsIdentityViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager,
            identityOptionsProvider = identityOptionsProvider,
            documentsIdentityConverter = documentsIdentityConverter,
            setDigestStateUseCase = setDigestStateUseCase,
            cameraManager = cameraManager,
        )
    }
}
