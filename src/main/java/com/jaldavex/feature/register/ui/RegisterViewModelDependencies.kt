/*
 * Holds a Provider for every RegisterViewModel dependency and resolves them only when a view model
 * is requested, pairing the results with the caller's SavedStateHandle. The instance
 * createViewModel calls get() on each Provider and passes the values to the companion
 * createViewModel, which maps them by name onto the constructor. The companion create builds this
 * holder from the same Providers. A new dependency must therefore be added to the constructor, to
 * both createViewModel methods and to create, keeping the order where arguments are positional.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import acquisition.service.AcquisitionService
import androidx.lifecycle.SavedStateHandle
import app.registration2.RegistrationFixtureFactory
import app.regulation.RegulationConfig
import telrotra.TelroTraPolicy
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.feature.register.domain.usecase.DocumentUploadUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Single
import javax.inject.Provider
import regulation6.AppEnvironment
import regulation6.TelroTra

class RegisterViewModelDependencies (
    private val appContext: @JvmSuppressWildcards Provider<Context>,
    private val featureFlipManager: @JvmSuppressWildcards Provider<FeatureFlipManager>,
    private val registerManager: @JvmSuppressWildcards Provider<RegisterInteractor>,
    private val environment: @JvmSuppressWildcards Provider<AppEnvironment>,
    private val regulation: @JvmSuppressWildcards Provider<TelroTra>,
    private val registerRegulationBehavior: @JvmSuppressWildcards Provider<TelroTraPolicy>,
    private val referralRegulationBehavior: @JvmSuppressWildcards Provider<RegulationConfig>,
    private val registerRepository: @JvmSuppressWildcards Provider<AcquisitionService>,
    private val iovationObservable: @JvmSuppressWildcards Provider<Single<String>>,
    private val easyPeasyHelper: @JvmSuppressWildcards Provider<RegistrationFixtureFactory>,
    private val uploadDocumentsUseCase: @JvmSuppressWildcards Provider<DocumentUploadUseCase>,
    private val requestMailCodeVerificationUseCase: @JvmSuppressWildcards Provider<RegisterUseCase>,
    private val postLoginDestinationManager: @JvmSuppressWildcards Provider<EmailAction>,
){
    /**
     * get() runs on every call, so each view model receives whatever the Providers yield at that
     * moment. Whether two calls share instances depends on how each Provider is scoped.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): RegisterViewModel {
        // Arguments are positional and must follow the companion signature exactly.
        // savedStateHandle goes second, between appContext and featureFlipManager, because it is
        // the only value that does not come from a Provider.
        return createViewModel(
            appContext.get(),
            savedStateHandle,
            featureFlipManager.get(),
            registerManager.get(),
            environment.get(),
            regulation.get(),
            registerRegulationBehavior.get(),
            referralRegulationBehavior.get(),
            registerRepository.get(),
            iovationObservable.get(),
            easyPeasyHelper.get(),
            uploadDocumentsUseCase.get(),
            requestMailCodeVerificationUseCase.get(),
            postLoginDestinationManager.get(),
        )
    }

    companion object {

        /**
         * Assembles a view model from values that are already resolved, with no Providers
         * involved, so it can be called with concrete objects directly.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            featureFlipManager: FeatureFlipManager,
            registerManager: RegisterInteractor,
            environment: AppEnvironment,
            regulation: TelroTra,
            registerRegulationBehavior: TelroTraPolicy,
            referralRegulationBehavior: RegulationConfig,
            registerRepository: AcquisitionService,
            iovationObservable: Single<String>,
            easyPeasyHelper: RegistrationFixtureFactory,
            uploadDocumentsUseCase: DocumentUploadUseCase,
            requestMailCodeVerificationUseCase: RegisterUseCase,
            postLoginDestinationManager: EmailAction
        ): RegisterViewModel {
            // Named arguments make this mapping independent of the order of RegisterViewModel's
            // parameters, but each name here must match a constructor parameter.
            return RegisterViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                featureFlipManager = featureFlipManager,
                registerManager = registerManager,
                environment = environment,
                regulation = regulation,
                registerRegulationBehavior = registerRegulationBehavior,
                referralRegulationBehavior = referralRegulationBehavior,
                registerRepository = registerRepository,
                iovationObservable = iovationObservable,
                easyPeasyHelper = easyPeasyHelper,
                uploadDocumentsUseCase = uploadDocumentsUseCase,
                requestMailCodeVerificationUseCase = requestMailCodeVerificationUseCase,
                postLoginDestinationManager = postLoginDestinationManager
            )
        }

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            featureFlipManager: Provider<FeatureFlipManager>,
            registerManager: Provider<RegisterInteractor>,
            environment: Provider<AppEnvironment>,
            regulation: Provider<TelroTra>,
            registerRegulationBehavior: Provider<TelroTraPolicy>,
            referralRegulationBehavior: Provider<RegulationConfig>,
            registerRepository: Provider<AcquisitionService>,
            iovationObservable: Provider<Single<String>>,
            easyPeasyHelper: Provider<RegistrationFixtureFactory>,
            uploadDocumentsUseCase: Provider<DocumentUploadUseCase>,
            requestMailCodeVerificationUseCase: Provider<RegisterUseCase>,
            postLoginDestinationManager: Provider<EmailAction>,
        ): RegisterViewModelDependencies {
            // The Providers are stored unresolved, and nothing is fetched until createViewModel
            // runs.
            return RegisterViewModelDependencies(
                appContext = appContext,
                featureFlipManager = featureFlipManager,
                registerManager = registerManager,
                environment = environment,
                regulation = regulation,
                registerRegulationBehavior = registerRegulationBehavior,
                referralRegulationBehavior = referralRegulationBehavior,
                registerRepository = registerRepository,
                iovationObservable = iovationObservable,
                easyPeasyHelper = easyPeasyHelper,
                uploadDocumentsUseCase = uploadDocumentsUseCase,
                requestMailCodeVerificationUseCase = requestMailCodeVerificationUseCase,
                postLoginDestinationManager = postLoginDestinationManager
            )
        }
    }
}
