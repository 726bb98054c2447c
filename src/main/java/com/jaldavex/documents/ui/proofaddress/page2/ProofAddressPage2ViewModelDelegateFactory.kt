/*
 * Builds ProofAddressPage2ViewModel instances from injected providers plus a SavedStateHandle
 * passed in on each call. The instance createViewModel calls get() on every provider and passes
 * the resulting objects, together with the handle, to the companion's six-argument
 * createViewModel, which calls the view model constructor. The companion's create only wraps the
 * five providers in a new factory and resolves nothing.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentUploadManager
import address.DocumentsAddressConverter
import javax.inject.Provider
import regulation3.ObservableFetcher

/**
 * Holds each dependency behind Provider and reads it only when a view model is built. The
 * SavedStateHandle comes in per call because it belongs to a single view model instance.
 */
class ProofAddressPage2ViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val fetchPersonalInformationUseCase: Provider<ObservableFetcher>,
    private val documentsAddressConverter: Provider<DocumentsAddressConverter>,
    private val cameraManager: Provider<DocumentUploadManager>
) {
    /**
     * Every call invokes get() on all five providers. Whether a call receives a shared or a fresh
     * dependency therefore depends on how each Provider is bound.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ProofAddressPage2ViewModel {
        // This calls the companion's six-argument overload, not this method itself. The handle
        // goes second, between the context and the analytics manager.
        return createViewModel(
            appContext.get(),
            savedStateHandle,
            analyticsManager.get(),
            fetchPersonalInformationUseCase.get(),
            documentsAddressConverter.get(),
            cameraManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>,
            fetchPersonalInformationUseCase: Provider<ObservableFetcher>,
            documentsAddressConverter: Provider<DocumentsAddressConverter>,
            cameraManager: Provider<DocumentUploadManager>
        ): ProofAddressPage2ViewModelDelegateFactory {
            return ProofAddressPage2ViewModelDelegateFactory(
                appContext,
                analyticsManager,
                fetchPersonalInformationUseCase,
                documentsAddressConverter,
                cameraManager
            )
        }

        /**
         * Takes dependencies that are already resolved, with no Provider involved. Callers that
         * have the instances in hand can build a view model directly.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: AnalyticsManager,
            fetchPersonalInformationUseCase: ObservableFetcher,
            documentsAddressConverter: DocumentsAddressConverter,
            cameraManager: DocumentUploadManager
        ): ProofAddressPage2ViewModel {
            // The arguments follow the constructor's parameter order: context, handle, analytics,
            // fetcher, converter, upload manager.
            return ProofAddressPage2ViewModel(
                appContext,
                savedStateHandle,
                analyticsManager,
                fetchPersonalInformationUseCase,
                documentsAddressConverter,
                cameraManager
            )
        }
    }
}
