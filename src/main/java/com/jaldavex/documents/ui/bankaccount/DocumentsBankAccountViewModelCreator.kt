/*
 * Builds DocumentsBankAccountViewModel instances in two steps. The creator holds a Provider for
 * every dependency except the SavedStateHandle. createViewModel resolves each provider with get()
 * at call time, then passes the results and the caller's SavedStateHandle to buildViewModel, which
 * calls the view model constructor. The static create method only stores providers in a new
 * creator, and DelegatingViewModelFactory is the path that calls createViewModel. Providers are
 * resolved on every call, so each view model receives whatever instances the providers return at
 * that moment, whether new or shared.
 */
package com.jaldavex.documents.ui.bankaccount

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.iban.usecase.BankAccountIbanUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.IbanCountryResolver
import com.jaldavex.iban.usecase.IbanMaskUseCase
import com.jaldavex.iban.usecase.IbanStatusUseCase
import com.jaldavex.iban.usecase.SampleIbanUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.status.UserStatusMonitor
import app.documents2.RegulationDocumentTypes
import regulation6.AppEnvironment
import javax.inject.Provider
import uu.UserRegulationBehavior

/**
 * Holds fifteen providers, one per view model constructor argument other than savedStateHandle.
 * Several names differ from their types: getIbanLengthUseCase holds an IbanCountryResolver, and
 * addBankAccountUseCase holds an IbanStatusUseCase. Named arguments pass each one to the view
 * model parameter with the same name.
 */
class DocumentsBankAccountViewModelCreator(
    private val appContext: Provider<Context>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val userRegulationBehavior: Provider<UserRegulationBehavior>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val documentsRegulationBehavior: Provider<RegulationDocumentTypes>,
    private val userStatusManager: Provider<UserStatusMonitor>,
    private val bankAccountManager: Provider<BankAccountManager>,
    private val analyticsManager: Provider<AnalyticsManager>,
    private val getIbanLengthUseCase: Provider<IbanCountryResolver>,
    private val validateIbanUseCase: Provider<BankAccountIbanUseCase>,
    private val addBankAccountUseCase: Provider<IbanStatusUseCase>,
    private val getIbanMaskUseCase: Provider<IbanMaskUseCase>,
    private val getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
    private val getEasyPeasyIbanUseCase: Provider<SampleIbanUseCase>,
    private val cameraManager: Provider<DocumentUploadManager>,
) {
    /**
     * No provider is resolved until this method runs, so a provider that fails throws here, not
     * when the creator is built. Each call resolves all fifteen providers again, and the
     * SavedStateHandle is the only argument that comes from the caller.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): DocumentsBankAccountViewModel {
        // Kotlin evaluates these named arguments in the order written, so the get() calls run top
        // to bottom, with savedStateHandle passed through as a plain value.
        return buildViewModel(
            appContext = appContext.get(),
            appEnvironment = appEnvironment.get(),
            userRegulationBehavior = userRegulationBehavior.get(),
            featureFlipManager = featureFlipManager.get(),
            savedStateHandle = savedStateHandle,
            documentsRegulationBehavior = documentsRegulationBehavior.get(),
            userStatusManager = userStatusManager.get(),
            bankAccountManager = bankAccountManager.get(),
            analyticsManager = analyticsManager.get(),
            getIbanLengthUseCase = getIbanLengthUseCase.get(),
            validateIbanUseCase = validateIbanUseCase.get(),
            addBankAccountUseCase = addBankAccountUseCase.get(),
            getIbanMaskUseCase = getIbanMaskUseCase.get(),
            getIbanDefaultCountryCodeUseCase = getIbanDefaultCountryCodeUseCase.get(),
            getEasyPeasyIbanUseCase = getEasyPeasyIbanUseCase.get(),
            cameraManager = cameraManager.get()
        )
    }

    companion object {
        /**
         * Stores the fifteen providers in the same order as the constructor without calling get()
         * on any of them, so building a creator resolves no dependency.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appEnvironment: Provider<AppEnvironment>,
            userRegulationBehavior: Provider<UserRegulationBehavior>,
            featureFlipManager: Provider<FeatureFlipManager>,
            documentsRegulationBehavior: Provider<RegulationDocumentTypes>,
            userStatusManager: Provider<UserStatusMonitor>,
            bankAccountManager: Provider<BankAccountManager>,
            analyticsManager: Provider<AnalyticsManager>,
            getIbanLengthUseCase: Provider<IbanCountryResolver>,
            validateIbanUseCase: Provider<BankAccountIbanUseCase>,
            addBankAccountUseCase: Provider<IbanStatusUseCase>,
            getIbanMaskUseCase: Provider<IbanMaskUseCase>,
            getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
            getEasyPeasyIbanUseCase: Provider<SampleIbanUseCase>,
            cameraManager: Provider<DocumentUploadManager>
        ): DocumentsBankAccountViewModelCreator {
            return DocumentsBankAccountViewModelCreator(
                appContext = appContext,
                appEnvironment = appEnvironment,
                userRegulationBehavior = userRegulationBehavior,
                featureFlipManager = featureFlipManager,
                documentsRegulationBehavior = documentsRegulationBehavior,
                userStatusManager = userStatusManager,
                bankAccountManager = bankAccountManager,
                analyticsManager = analyticsManager,
                getIbanLengthUseCase = getIbanLengthUseCase,
                validateIbanUseCase = validateIbanUseCase,
                addBankAccountUseCase = addBankAccountUseCase,
                getIbanMaskUseCase = getIbanMaskUseCase,
                getIbanDefaultCountryCodeUseCase = getIbanDefaultCountryCodeUseCase,
                getEasyPeasyIbanUseCase = getEasyPeasyIbanUseCase,
                cameraManager = cameraManager
            )
        }

        fun buildViewModel(
            appContext: Context,
            appEnvironment: AppEnvironment,
            userRegulationBehavior: UserRegulationBehavior,
            featureFlipManager: FeatureFlipManager,
            savedStateHandle: SavedStateHandle,
            documentsRegulationBehavior: RegulationDocumentTypes,
            userStatusManager: UserStatusMonitor,
            bankAccountManager: BankAccountManager,
            analyticsManager: AnalyticsManager,
            getIbanLengthUseCase: IbanCountryResolver,
            validateIbanUseCase: BankAccountIbanUseCase,
            addBankAccountUseCase: IbanStatusUseCase,
            getIbanMaskUseCase: IbanMaskUseCase,
            getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
            getEasyPeasyIbanUseCase: SampleIbanUseCase,
            cameraManager: DocumentUploadManager
        ): DocumentsBankAccountViewModel {
            // Passes every argument unchanged to the view model constructor, matched by name. When
            // this is reached through createViewModel, savedStateHandle is the caller's handle,
            // and the other fifteen arguments come from provider get() calls.
            return DocumentsBankAccountViewModel(
                appContext = appContext,
                appEnvironment = appEnvironment,
                userRegulationBehavior = userRegulationBehavior,
                featureFlipManager = featureFlipManager,
                savedStateHandle = savedStateHandle,
                documentsRegulationBehavior = documentsRegulationBehavior,
                userStatusManager = userStatusManager,
                bankAccountManager = bankAccountManager,
                analyticsManager = analyticsManager,
                getIbanLengthUseCase = getIbanLengthUseCase,
                validateIbanUseCase = validateIbanUseCase,
                addBankAccountUseCase = addBankAccountUseCase,
                getIbanMaskUseCase = getIbanMaskUseCase,
                getIbanDefaultCountryCodeUseCase = getIbanDefaultCountryCodeUseCase,
                getEasyPeasyIbanUseCase = getEasyPeasyIbanUseCase,
                cameraManager = cameraManager
            )
        }
    }
}
