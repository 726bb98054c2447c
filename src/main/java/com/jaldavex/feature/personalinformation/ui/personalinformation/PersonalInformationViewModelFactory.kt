/*
 * Builds PersonalInformationViewModel instances from nine injected Providers. The factory only
 * stores the providers, and none is resolved until createViewModel. That method calls get() on
 * each and passes the results to newPersonalInformationViewModel, the single place that invokes
 * the view-model constructor. The static create only wraps providers into a factory, and
 * PersonalInformationViewModelFactoryProvider delegates its create() here.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import app.register.analytics.RegisterAnalytics
import android.content.Context
import com.jaldavex.user.SessionManager
import regulation3.AvailabilityChecker
import regulation3.ConfirmationModeResolver
import regulation3.ObservableFetcher
import regulation3.RegionRestriction

/**
 * Holding Providers rather than instances means each view model gets dependencies resolved at its
 * own creation time, following each provider's scope.
 */
class PersonalInformationViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val shouldDisplayBirthdateUseCase: javax.inject.Provider<RegionRestriction>,
    private val analyticsManager: javax.inject.Provider<RegisterAnalytics>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val canUpdateAddressUseCase: javax.inject.Provider<AvailabilityChecker>,
    private val fetchPersonalInformationUseCase: javax.inject.Provider<ObservableFetcher>,
    private val getCloseAccountBehaviorUseCase: javax.inject.Provider<ConfirmationModeResolver>,
    private val personalInformationConverter: javax.inject.Provider<PersonalInformationConverter>,
    private val closeAccountPermanently: javax.inject.Provider<io.reactivex.Completable>,
) {

    /**
     * Each call yields a new view model, and every provider is asked once per call. The
     * Completable is handed over without being subscribed to, so nothing it describes runs here.
     */
    fun createViewModel(): PersonalInformationViewModel {
        return newPersonalInformationViewModel(
            appContext = appContext.get(),
            shouldDisplayBirthdateUseCase = shouldDisplayBirthdateUseCase.get(),
            analyticsManager = analyticsManager.get(),
            userManager = userManager.get(),
            canUpdateAddressUseCase = canUpdateAddressUseCase.get(),
            fetchPersonalInformationUseCase = fetchPersonalInformationUseCase.get(),
            getCloseAccountBehaviorUseCase = getCloseAccountBehaviorUseCase.get(),
            personalInformationConverter = personalInformationConverter.get(),
            closeAccountPermanently = closeAccountPermanently.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            shouldDisplayBirthdateUseCase: javax.inject.Provider<RegionRestriction>,
            analyticsManager: javax.inject.Provider<RegisterAnalytics>,
            userManager: javax.inject.Provider<SessionManager>,
            canUpdateAddressUseCase: javax.inject.Provider<AvailabilityChecker>,
            fetchPersonalInformationUseCase: javax.inject.Provider<ObservableFetcher>,
            getCloseAccountBehaviorUseCase: javax.inject.Provider<ConfirmationModeResolver>,
            personalInformationConverter: javax.inject.Provider<PersonalInformationConverter>,
            closeAccountPermanently: javax.inject.Provider<io.reactivex.Completable>,
        ): PersonalInformationViewModelFactory {
            return PersonalInformationViewModelFactory(
                appContext = appContext,
                shouldDisplayBirthdateUseCase = shouldDisplayBirthdateUseCase,
                analyticsManager = analyticsManager,
                userManager = userManager,
                canUpdateAddressUseCase = canUpdateAddressUseCase,
                fetchPersonalInformationUseCase = fetchPersonalInformationUseCase,
                getCloseAccountBehaviorUseCase = getCloseAccountBehaviorUseCase,
                personalInformationConverter = personalInformationConverter,
                closeAccountPermanently = closeAccountPermanently,
            )
        }

        /**
         * Arguments are forwarded by name, so reordering constructor parameters cannot silently
         * swap same-typed values. Adding a dependency means extending this signature,
         * createViewModel, create, the stored fields and the constructor together.
         */
        fun newPersonalInformationViewModel(
            appContext: Context,
            shouldDisplayBirthdateUseCase: RegionRestriction,
            analyticsManager: RegisterAnalytics,
            userManager: SessionManager,
            canUpdateAddressUseCase: AvailabilityChecker,
            fetchPersonalInformationUseCase: ObservableFetcher,
            getCloseAccountBehaviorUseCase: ConfirmationModeResolver,
            personalInformationConverter: PersonalInformationConverter,
            closeAccountPermanently: io.reactivex.Completable,
        ): PersonalInformationViewModel = PersonalInformationViewModel(
            appContext = appContext,
            shouldDisplayBirthdateUseCase = shouldDisplayBirthdateUseCase,
            analyticsManager = analyticsManager,
            userManager = userManager,
            canUpdateAddressUseCase = canUpdateAddressUseCase,
            fetchPersonalInformationUseCase = fetchPersonalInformationUseCase,
            getCloseAccountBehaviorUseCase = getCloseAccountBehaviorUseCase,
            personalInformationConverter = personalInformationConverter,
            closeAccountPermanently = closeAccountPermanently,
        )
    }
}
