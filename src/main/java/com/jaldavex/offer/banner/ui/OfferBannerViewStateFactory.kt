/*
 * Builds OfferBannerViewModel instances on request by holding a provider for each of the view
 * model's seventeen dependencies and resolving them only when a view model is asked for. The class
 * itself implements inject.Provider, so callers see it as a single source of view models. Control
 * runs from get(), which pulls one instance out of every stored provider, to the companion's
 * createBannerViewState, which passes those instances by name into the OfferBannerViewModel
 * constructor. The only state is the set of providers fixed at construction, and nothing is cached
 * between calls.
 */
package com.jaldavex.offer.banner.ui

import app.abtest2.AbTestStorage
import ap.AccountActivationV1BannerMapper
import ap.AccountActivationV2BannerMapper
import ap.NoTaxBannerMapper
import ap.TlsBannerMapper
import ap.WelcomeOfferPokerBannerMapper
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.inappmessage.domain.usecase.ActivationDelayCalculator
import com.jaldavex.mission.domain.usecase.InAppMessageMissionUseCase
import com.jaldavex.mission.domain.usecase.MissionPredicateUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.banner.domain.usecase.BannerUseCase
import com.jaldavex.offer.banner.domain.usecase.ObserveBannerTaxUseCase
import com.jaldavex.offer.banner.domain.usecase.PopularBetsBannerListUseCase
import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor
import missions.MissionsTracker
import provider.Provider

/**
 * The constructor only stores the seventeen providers and calls none of them, so building the
 * factory costs nothing and none of the dependencies is resolved until get() runs. To add or
 * remove a view model dependency, four lists must change in step: this constructor, create,
 * createBannerViewState and get. A dependency left out of any one of them breaks the chain at that
 * point, because each hop passes every value on by name.
 */
class OfferBannerViewStateFactory(
    private val userManager: Provider<SessionManager>,
    private val userStatusManager: Provider<UserStatusMonitor>,
    private val missionManager: Provider<MissionCoreManager>,
    private val welcomeOfferManager: Provider<AcquisitionCoordinator>,
    private val getNoTaxOperationUseCase: Provider<ObserveBannerTaxUseCase>,
    private val getTopBetsBannerMessagesUseCase: Provider<PopularBetsBannerListUseCase>,
    private val isBannerDismissedUseCase: Provider<BannerUseCase>,
    private val getRemainingDaysUseCase: Provider<ActivationDelayCalculator>,
    private val accountActivationV1BannerViewStateConverter: Provider<AccountActivationV1BannerMapper>,
    private val accountActivationV2BannerViewStateConverter: Provider<AccountActivationV2BannerMapper>,
    private val tlsBannerViewStateConverter: Provider<TlsBannerMapper>,
    private val noTaxBannerViewStateConverter: Provider<NoTaxBannerMapper>,
    private val welcomeOfferPokerBannerViewStateConverter: Provider<WelcomeOfferPokerBannerMapper>,
    private val getMissionStatusObservableUseCase: Provider<MissionPredicateUseCase>,
    private val getMessagesStatusesUseCase: Provider<InAppMessageMissionUseCase>,
    private val missionAnalyticsManager: Provider<MissionsTracker>,
    private val abTestRepository: Provider<AbTestStorage>,
) : inject.Provider<OfferBannerViewModel> {

    /**
     * The companion holds two builders at different stages. create builds the factory from
     * providers. createBannerViewState builds the view model from dependencies that have already
     * been resolved. Neither keeps any state of its own.
     */
    companion object {
        /**
         * JvmStatic lets Java callers reach create as a static method on
         * OfferBannerViewStateFactory rather than through the Companion object. It returns a new
         * factory that is the same as one made by calling the constructor with the same seventeen
         * providers. Because every argument is passed by name, the order of the parameters does
         * not have to match the order of the constructor's.
         */
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            userStatusManager: Provider<UserStatusMonitor>,
            missionManager: Provider<MissionCoreManager>,
            welcomeOfferManager: Provider<AcquisitionCoordinator>,
            getNoTaxOperationUseCase: Provider<ObserveBannerTaxUseCase>,
            getTopBetsBannerMessagesUseCase: Provider<PopularBetsBannerListUseCase>,
            isBannerDismissedUseCase: Provider<BannerUseCase>,
            getRemainingDaysUseCase: Provider<ActivationDelayCalculator>,
            accountActivationV1BannerViewStateConverter: Provider<AccountActivationV1BannerMapper>,
            accountActivationV2BannerViewStateConverter: Provider<AccountActivationV2BannerMapper>,
            tlsBannerViewStateConverter: Provider<TlsBannerMapper>,
            noTaxBannerViewStateConverter: Provider<NoTaxBannerMapper>,
            welcomeOfferPokerBannerViewStateConverter: Provider<WelcomeOfferPokerBannerMapper>,
            getMissionStatusObservableUseCase: Provider<MissionPredicateUseCase>,
            getMessagesStatusesUseCase: Provider<InAppMessageMissionUseCase>,
            missionAnalyticsManager: Provider<MissionsTracker>,
            abTestRepository: Provider<AbTestStorage>,
        ) = OfferBannerViewStateFactory(
            userManager = userManager,
            userStatusManager = userStatusManager,
            missionManager = missionManager,
            welcomeOfferManager = welcomeOfferManager,
            getNoTaxOperationUseCase = getNoTaxOperationUseCase,
            getTopBetsBannerMessagesUseCase = getTopBetsBannerMessagesUseCase,
            isBannerDismissedUseCase = isBannerDismissedUseCase,
            getRemainingDaysUseCase = getRemainingDaysUseCase,
            accountActivationV1BannerViewStateConverter = accountActivationV1BannerViewStateConverter,
            accountActivationV2BannerViewStateConverter = accountActivationV2BannerViewStateConverter,
            tlsBannerViewStateConverter = tlsBannerViewStateConverter,
            noTaxBannerViewStateConverter = noTaxBannerViewStateConverter,
            welcomeOfferPokerBannerViewStateConverter = welcomeOfferPokerBannerViewStateConverter,
            getMissionStatusObservableUseCase = getMissionStatusObservableUseCase,
            getMessagesStatusesUseCase = getMessagesStatusesUseCase,
            missionAnalyticsManager = missionAnalyticsManager,
            abTestRepository = abTestRepository,
        )

        /**
         * Takes plain instances rather than providers, so it can build a view model without going
         * through the provider layer at all. It forwards each argument under the same name to the
         * OfferBannerViewModel constructor and returns the result. Each call constructs a fresh
         * view model, and it never reuses an earlier one.
         */
        fun createBannerViewState(
            userManager: SessionManager,
            userStatusManager: UserStatusMonitor,
            missionManager: MissionCoreManager,
            welcomeOfferManager: AcquisitionCoordinator,
            getNoTaxOperationUseCase: ObserveBannerTaxUseCase,
            getTopBetsBannerMessagesUseCase: PopularBetsBannerListUseCase,
            isBannerDismissedUseCase: BannerUseCase,
            getRemainingDaysUseCase: ActivationDelayCalculator,
            accountActivationV1BannerViewStateConverter: AccountActivationV1BannerMapper,
            accountActivationV2BannerViewStateConverter: AccountActivationV2BannerMapper,
            tlsBannerViewStateConverter: TlsBannerMapper,
            noTaxBannerViewStateConverter: NoTaxBannerMapper,
            welcomeOfferPokerBannerViewStateConverter: WelcomeOfferPokerBannerMapper,
            getMissionStatusObservableUseCase: MissionPredicateUseCase,
            getMessagesStatusesUseCase: InAppMessageMissionUseCase,
            missionAnalyticsManager: MissionsTracker,
            abTestRepository: AbTestStorage,
        ) =
            OfferBannerViewModel(
                userManager = userManager,
                userStatusManager = userStatusManager,
                missionManager = missionManager,
                welcomeOfferManager = welcomeOfferManager,
                getNoTaxOperationUseCase = getNoTaxOperationUseCase,
                getTopBetsBannerMessagesUseCase = getTopBetsBannerMessagesUseCase,
                isBannerDismissedUseCase = isBannerDismissedUseCase,
                getRemainingDaysUseCase = getRemainingDaysUseCase,
                accountActivationV1BannerViewStateConverter = accountActivationV1BannerViewStateConverter,
                accountActivationV2BannerViewStateConverter = accountActivationV2BannerViewStateConverter,
                tlsBannerViewStateConverter = tlsBannerViewStateConverter,
                noTaxBannerViewStateConverter = noTaxBannerViewStateConverter,
                welcomeOfferPokerBannerViewStateConverter = welcomeOfferPokerBannerViewStateConverter,
                getMissionStatusObservableUseCase = getMissionStatusObservableUseCase,
                getMessagesStatusesUseCase = getMessagesStatusesUseCase,
                missionAnalyticsManager = missionAnalyticsManager,
                abTestRepository = abTestRepository,
            )
    }

    /**
     * Each call resolves all seventeen providers again and then builds a new OfferBannerViewModel.
     * Calling get() twice therefore gives two distinct view models, although whether they share
     * dependency instances depends on what each provider's own get() returns. Kotlin evaluates the
     * named arguments in the order they are written, so the providers are queried from userManager
     * down to abTestRepository. If any provider's get() throws, the later providers are not
     * queried and no view model is returned.
     */
    override fun get() = createBannerViewState(
        userManager = userManager.get(),
        userStatusManager = userStatusManager.get(),
        missionManager = missionManager.get(),
        welcomeOfferManager = welcomeOfferManager.get(),
        getNoTaxOperationUseCase = getNoTaxOperationUseCase.get(),
        getTopBetsBannerMessagesUseCase = getTopBetsBannerMessagesUseCase.get(),
        isBannerDismissedUseCase = isBannerDismissedUseCase.get(),
        getRemainingDaysUseCase = getRemainingDaysUseCase.get(),
        accountActivationV1BannerViewStateConverter = accountActivationV1BannerViewStateConverter.get(),
        accountActivationV2BannerViewStateConverter = accountActivationV2BannerViewStateConverter.get(),
        tlsBannerViewStateConverter = tlsBannerViewStateConverter.get(),
        noTaxBannerViewStateConverter = noTaxBannerViewStateConverter.get(),
        welcomeOfferPokerBannerViewStateConverter = welcomeOfferPokerBannerViewStateConverter.get(),
        getMissionStatusObservableUseCase = getMissionStatusObservableUseCase.get(),
        getMessagesStatusesUseCase = getMessagesStatusesUseCase.get(),
        missionAnalyticsManager = missionAnalyticsManager.get(),
        abTestRepository = abTestRepository.get(),
    )
}
