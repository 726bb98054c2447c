/*
 * Builds AddressVerificationViewModel instances from five injected providers plus a
 * SavedStateHandle supplied per call. The instance keeps only the Provider objects and resolves
 * each one with get() when createViewModel runs, so each new view model receives whatever those
 * providers return at that moment. The companion's createViewModel then passes the resolved values
 * to the view model constructor. The static create method wraps the constructor, so callers can
 * build the factory from providers without calling it directly.
 */
package com.jaldavex.documents.ui.addressverification

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentManager
import address.DocumentsAddressConverter
import javax.inject.Provider
import regulation3.ObservableFetcher

class AddressVerificationViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val fetchPersonalInformationUseCase: Provider<ObservableFetcher>,
    private val documentManager: Provider<DocumentManager>,
    private val documentsAddressConverter: Provider<DocumentsAddressConverter>,
) {

    /**
     * SavedStateHandle is passed in by the caller rather than coming from a provider, because it
     * belongs to one screen's saved state; the other five dependencies are resolved here on every
     * call.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): AddressVerificationViewModel {
        return Companion.createViewModel(
            appContext.get(),
            savedStateHandle,
            analyticsManager.get(),
            fetchPersonalInformationUseCase.get(),
            documentManager.get(),
            documentsAddressConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>,
            fetchPersonalInformationUseCase: Provider<ObservableFetcher>,
            documentManager: Provider<DocumentManager>,
            documentsAddressConverter: Provider<DocumentsAddressConverter>,
        ): AddressVerificationViewModelFactory {
            return AddressVerificationViewModelFactory(
                appContext,
                analyticsManager,
                fetchPersonalInformationUseCase,
                documentManager,
                documentsAddressConverter,
            )
        }

        /**
         * Argument order must match the AddressVerificationViewModel constructor, with
         * savedStateHandle second, since the values are forwarded positionally without any change.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: AnalyticsManager,
            fetchPersonalInformationUseCase: ObservableFetcher,
            documentManager: DocumentManager,
            documentsAddressConverter: DocumentsAddressConverter,
        ): AddressVerificationViewModel {
            return AddressVerificationViewModel(
                appContext,
                savedStateHandle,
                analyticsManager,
                fetchPersonalInformationUseCase,
                documentManager,
                documentsAddressConverter,
            )
        }
    }
}
