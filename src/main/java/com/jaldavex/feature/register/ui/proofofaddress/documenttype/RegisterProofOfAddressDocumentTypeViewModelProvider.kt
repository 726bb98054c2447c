/*
 * Creates RegisterProofOfAddressDocumentTypeViewModel from javax.inject Providers. The constructor
 * keeps the four Providers, and provideViewModel resolves each one with get() on every call. The
 * SavedStateHandle cannot come from a Provider, so callers pass it per call. fromProviders wraps
 * the providers in a new instance. create builds the view model directly from already-resolved
 * dependencies.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import analytics.RegisterAnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentUploadManager
import javax.inject.Provider
import document.mapper.DocumentTypeMapper

class RegisterProofOfAddressDocumentTypeViewModelProvider(
    private val appContext: Provider<Context>,
    private val registerDocumentTypeMapper: Provider<DocumentTypeMapper>,
    private val cameraManager: Provider<DocumentUploadManager>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>
) {

    /**
     * Each call resolves the providers again and builds a new view model bound to the given
     * SavedStateHandle.
     */
    fun provideViewModel(savedStateHandle: SavedStateHandle): RegisterProofOfAddressDocumentTypeViewModel {
        return create(
            appContext = appContext.get(),
            registerDocumentTypeMapper = registerDocumentTypeMapper.get(),
            savedStateHandle = savedStateHandle,
            cameraManager = cameraManager.get(),
            registerAnalyticsManager = registerAnalyticsManager.get()
        )
    }

    companion object {
        /**
         * Static factory that only passes the four providers to the constructor; nothing is
         * resolved until provideViewModel runs.
         */
        @JvmStatic
        fun fromProviders(
            appContext: Provider<Context>,
            registerDocumentTypeMapper: Provider<DocumentTypeMapper>,
            cameraManager: Provider<DocumentUploadManager>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>
        ): RegisterProofOfAddressDocumentTypeViewModelProvider = RegisterProofOfAddressDocumentTypeViewModelProvider(
            appContext,
            registerDocumentTypeMapper,
            cameraManager,
            registerAnalyticsManager
        )

        /**
         * Builds the view model directly from concrete dependencies without any Provider, and
         * provideViewModel delegates here.
         */
        fun create(
            appContext: Context,
            registerDocumentTypeMapper: DocumentTypeMapper,
            savedStateHandle: SavedStateHandle,
            cameraManager: DocumentUploadManager,
            registerAnalyticsManager: RegisterAnalyticsManager
        ) = RegisterProofOfAddressDocumentTypeViewModel(
            appContext = appContext,
            registerDocumentTypeMapper = registerDocumentTypeMapper,
            savedStateHandle = savedStateHandle,
            cameraManager = cameraManager,
            registerAnalyticsManager = registerAnalyticsManager
        )
    }
}
