package com.jaldavex.feature.personalinformation.ui.personalinformation

import app.register.analytics.RegisterAnalytics
import android.content.Context
import com.jaldavex.user.SessionManager
import regulation3.AvailabilityChecker
import regulation3.ConfirmationModeResolver
import regulation3.ObservableFetcher
import regulation3.RegionRestriction

/**
 * Keeps nine holders rather than the objects themselves. Nothing is fetched from them until
 * createViewModel runs, so building this factory never creates any dependency.
 */
class PersonalInformationViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val shouldDisplayBirthdateUseCase: n90.a_2<RegionRestriction>,
    private val analyticsManager: n90.a_2<RegisterAnalytics>,
    private val userManager: n90.a_2<SessionManager>,
    private val canUpdateAddressUseCase: n90.a_2<AvailabilityChecker>,
    private val fetchPersonalInformationUseCase: n90.a_2<ObservableFetcher>,
    private val getCloseAccountBehaviorUseCase: n90.a_2<ConfirmationModeResolver>,
    private val personalInformationConverter: n90.a_2<PersonalInformationConverter>,
    private val closeAccountPermanently: n90.a_2<io.reactivex.b_2>,
) {

    /**
     * Every call builds a new view model and calls get() once on each of the nine holders. Whether
     * two view models share a dependency depends only on what each holder returns.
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
        /**
         * Only stores the holders it is given, unchanged. The same holder objects are used by
         * every view model this factory later creates.
         */
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            shouldDisplayBirthdateUseCase: n90.a_2<RegionRestriction>,
            analyticsManager: n90.a_2<RegisterAnalytics>,
            userManager: n90.a_2<SessionManager>,
            canUpdateAddressUseCase: n90.a_2<AvailabilityChecker>,
            fetchPersonalInformationUseCase: n90.a_2<ObservableFetcher>,
            getCloseAccountBehaviorUseCase: n90.a_2<ConfirmationModeResolver>,
            personalInformationConverter: n90.a_2<PersonalInformationConverter>,
            closeAccountPermanently: n90.a_2<io.reactivex.b_2>,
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
         * Builds the view model from dependencies that are already resolved. Every parameter is
         * passed by name, so the parameter order can change without mixing up arguments. The
         * birthdate-related parameter has the type RegionRestriction.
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
            closeAccountPermanently: io.reactivex.b_2,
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
