/*
 * Turns a set of dependency providers into a ready PopularBetsViewModel. The class keeps one
 * Provider per dependency, thirty-two in all, and resolves none of them when it is built. Each
 * call to the no-argument createViewModel calls get() on every provider and passes the results to
 * the companion's createViewModel, which calls the PopularBetsViewModel constructor. The
 * companion's create builds the factory itself from the same providers. The parameter list appears
 * four times in the same order: the constructor, the instance call, create and the companion's
 * createViewModel, so adding, removing or renaming a dependency means editing all four.
 */
package com.jaldavex.offer.popular.ui

import android.content.Context
import analytics.BettingAnalyticsTracker
import analytics6.AnalyticsTracker
import pelmevo.EditBetRepository
import app.boost.ui.BoostedOddsViewStateConverter
import app.eventcard.EventCardViewStateConverter
import app.scoreboard.mapping2.EventScoreboardMapper
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.betrecommender.domain.usecase.BetRecommendationUseCase
import com.jaldavex.betrecommender.domain.usecase.FeatureFlaggedRecommendationUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionsUseCase
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.velvaro.ui.VelvaRoViewStateConverter
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateMapper
import com.jaldavex.inappmessage.domain.usecase.ProcessMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.ProcessMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.ShowInAppMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.banner.domain.usecase.ActivateTlsBannerUseCase
import com.jaldavex.offer.banner.domain.usecase.AddBannerUseCase
import com.jaldavex.offer.banner.domain.usecase.DeactivateTlsBannerUseCase
import com.jaldavex.offer.banner.ui.OfferBannerViewModel
import com.jaldavex.offer.popular.data.PopularDataRouter
import com.jaldavex.offer.popular.ui.myteam.MyTeamStateFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.settings.autolaunch.usecase.SyncAutoLaunchUseCase
import com.jaldavex.streaming.ui.StreamingPresenter
import com.jaldavex.user.SessionManager
import inject.Provider

/**
 * Holds only the providers and no other state, so an instance can be kept and asked for view
 * models more than once; each request resolves every provider again instead of reusing values from
 * an earlier call. The wiring is by parameter name, and some names differ from the types they
 * carry. For example, dismissBannerUseCase holds an AddBannerUseCase, getUserCategoryUseCase holds
 * a FeatureFlaggedRecommendationUseCase, and fetchLastUserIdUseCase holds a
 * BetRecommendationUseCase. Go by the declared type when tracing what reaches the view model.
 */
class PopularBetsViewModelFactory(
    private val appContext: Provider<Context>,
    private val tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
    private val missionManager: Provider<MissionCoreManager>,
    private val userManager: Provider<SessionManager>,
    private val analyticsManager: Provider<AnalyticsTracker>,
    private val sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val welcomeOfferManager: Provider<AcquisitionCoordinator>,
    private val popularBannerViewModel: Provider<OfferBannerViewModel>,
    private val eventCardViewStateConverter: Provider<EventCardViewStateConverter>,
    private val getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
    private val getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
    private val cardEventDomainConverter: Provider<EventScoreboardMapper>,
    private val velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
    private val boostedOddsViewStateConverter: Provider<BoostedOddsViewStateConverter>,
    private val topPlayerViewStateConverter: Provider<TopPlayerViewStateMapper>,
    private val myTeamOnTopPlayersViewStateConverter: Provider<MyTeamStateFactory>,
    private val getUserCategoryUseCase: Provider<FeatureFlaggedRecommendationUseCase>,
    private val toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    private val toggleMyCombiUseCase: Provider<ToggleSelectionsUseCase>,
    private val coinLocationUseCase: Provider<BetSlipCoinAnimator>,
    private val dismissBannerUseCase: Provider<AddBannerUseCase>,
    private val acknowledgeMessageBannerActionUseCase: Provider<ProcessMessageActionUseCase>,
    private val acknowledgeMessageBannerDisplayUseCase: Provider<ProcessMessageDisplayUseCase>,
    private val dismissMessageBannerUseCase: Provider<ShowInAppMessageUseCase>,
    private val acknowledgeTlsBannerUseCase: Provider<ActivateTlsBannerUseCase>,
    private val dismissTlsBannerUseCase: Provider<DeactivateTlsBannerUseCase>,
    private val fetchLastUserIdUseCase: Provider<BetRecommendationUseCase>,
    private val popularDataSourceProvider: Provider<PopularDataRouter>,
    private val matchStreamingController: Provider<StreamingPresenter>,
    private val getJaldavexTvMobileDataSettingsUseCase: Provider<SyncAutoLaunchUseCase>,
) {
    // Resolves the dependencies at the moment a view model is asked for, not when the factory is
    // built, so anything a provider does on get() happens here, once per provider per call.
    // Whether two calls receive the same instance or fresh ones is up to each Provider, not this
    // class. If any get() throws, the exception comes out of this method and no view model is
    // built.
    fun createViewModel(): PopularBetsViewModel {
        // Kotlin evaluates arguments in the order they are written at the call site, even when
        // they are named. The providers are therefore queried top to bottom, from appContext to
        // getJaldavexTvMobileDataSettingsUseCase. A failure partway stops the rest: if
        // editBetRepository.get() throws, featureFlipManager and every later provider are never
        // queried. The unqualified call resolves to the companion overload, because that is the
        // only createViewModel taking these thirty-two resolved values.
        return createViewModel(
            appContext = appContext.get(),
            tutorialFirstBetManager = tutorialFirstBetManager.get(),
            missionManager = missionManager.get(),
            userManager = userManager.get(),
            analyticsManager = analyticsManager.get(),
            sportAnalyticsManager = sportAnalyticsManager.get(),
            editBetRepository = editBetRepository.get(),
            featureFlipManager = featureFlipManager.get(),
            welcomeOfferManager = welcomeOfferManager.get(),
            popularBannerViewModel = popularBannerViewModel.get(),
            eventCardViewStateConverter = eventCardViewStateConverter.get(),
            getToggledSelectionsUseCase = getToggledSelectionsUseCase.get(),
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase.get(),
            cardEventDomainConverter = cardEventDomainConverter.get(),
            velvaRoViewStateConverter = velvaRoViewStateConverter.get(),
            boostedOddsViewStateConverter = boostedOddsViewStateConverter.get(),
            topPlayerViewStateConverter = topPlayerViewStateConverter.get(),
            myTeamOnTopPlayersViewStateConverter = myTeamOnTopPlayersViewStateConverter.get(),
            getUserCategoryUseCase = getUserCategoryUseCase.get(),
            toggleSelectionUseCase = toggleSelectionUseCase.get(),
            toggleMyCombiUseCase = toggleMyCombiUseCase.get(),
            coinLocationUseCase = coinLocationUseCase.get(),
            dismissBannerUseCase = dismissBannerUseCase.get(),
            acknowledgeMessageBannerActionUseCase = acknowledgeMessageBannerActionUseCase.get(),
            acknowledgeMessageBannerDisplayUseCase = acknowledgeMessageBannerDisplayUseCase.get(),
            dismissMessageBannerUseCase = dismissMessageBannerUseCase.get(),
            acknowledgeTlsBannerUseCase = acknowledgeTlsBannerUseCase.get(),
            dismissTlsBannerUseCase = dismissTlsBannerUseCase.get(),
            fetchLastUserIdUseCase = fetchLastUserIdUseCase.get(),
            popularDataSourceProvider = popularDataSourceProvider.get(),
            matchStreamingController = matchStreamingController.get(),
            getJaldavexTvMobileDataSettingsUseCase = getJaldavexTvMobileDataSettingsUseCase.get(),
        )
    }

    // Gathers the two construction paths that do not need an existing factory. create builds a
    // factory from providers, and createViewModel builds a view model straight from resolved
    // instances. Neither keeps any state of its own.
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
            missionManager: Provider<MissionCoreManager>,
            userManager: Provider<SessionManager>,
            analyticsManager: Provider<AnalyticsTracker>,
            sportAnalyticsManager: Provider<BettingAnalyticsTracker>,
            editBetRepository: Provider<EditBetRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            welcomeOfferManager: Provider<AcquisitionCoordinator>,
            popularBannerViewModel: Provider<OfferBannerViewModel>,
            eventCardViewStateConverter: Provider<EventCardViewStateConverter>,
            getToggledSelectionsUseCase: Provider<ObserveSelectionIdsUseCase>,
            getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
            cardEventDomainConverter: Provider<EventScoreboardMapper>,
            velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
            boostedOddsViewStateConverter: Provider<BoostedOddsViewStateConverter>,
            topPlayerViewStateConverter: Provider<TopPlayerViewStateMapper>,
            myTeamOnTopPlayersViewStateConverter: Provider<MyTeamStateFactory>,
            getUserCategoryUseCase: Provider<FeatureFlaggedRecommendationUseCase>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            toggleMyCombiUseCase: Provider<ToggleSelectionsUseCase>,
            coinLocationUseCase: Provider<BetSlipCoinAnimator>,
            dismissBannerUseCase: Provider<AddBannerUseCase>,
            acknowledgeMessageBannerActionUseCase: Provider<ProcessMessageActionUseCase>,
            acknowledgeMessageBannerDisplayUseCase: Provider<ProcessMessageDisplayUseCase>,
            dismissMessageBannerUseCase: Provider<ShowInAppMessageUseCase>,
            acknowledgeTlsBannerUseCase: Provider<ActivateTlsBannerUseCase>,
            dismissTlsBannerUseCase: Provider<DeactivateTlsBannerUseCase>,
            fetchLastUserIdUseCase: Provider<BetRecommendationUseCase>,
            popularDataSourceProvider: Provider<PopularDataRouter>,
            matchStreamingController: Provider<StreamingPresenter>,
            getJaldavexTvMobileDataSettingsUseCase: Provider<SyncAutoLaunchUseCase>,
        ): PopularBetsViewModelFactory {
            // Passes every provider through unchanged and calls get() on none of them. Building a
            // factory therefore never triggers dependency resolution, and a provider that would
            // fail only shows it later, when createViewModel() is called. Named arguments tie each
            // provider to the constructor parameter of the same name, so the order of these lines
            // does not matter, but each name must match a constructor parameter exactly.
            return PopularBetsViewModelFactory(
                appContext = appContext,
                tutorialFirstBetManager = tutorialFirstBetManager,
                missionManager = missionManager,
                userManager = userManager,
                analyticsManager = analyticsManager,
                sportAnalyticsManager = sportAnalyticsManager,
                editBetRepository = editBetRepository,
                featureFlipManager = featureFlipManager,
                welcomeOfferManager = welcomeOfferManager,
                popularBannerViewModel = popularBannerViewModel,
                eventCardViewStateConverter = eventCardViewStateConverter,
                getToggledSelectionsUseCase = getToggledSelectionsUseCase,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                cardEventDomainConverter = cardEventDomainConverter,
                velvaRoViewStateConverter = velvaRoViewStateConverter,
                boostedOddsViewStateConverter = boostedOddsViewStateConverter,
                topPlayerViewStateConverter = topPlayerViewStateConverter,
                myTeamOnTopPlayersViewStateConverter = myTeamOnTopPlayersViewStateConverter,
                getUserCategoryUseCase = getUserCategoryUseCase,
                toggleSelectionUseCase = toggleSelectionUseCase,
                toggleMyCombiUseCase = toggleMyCombiUseCase,
                coinLocationUseCase = coinLocationUseCase,
                dismissBannerUseCase = dismissBannerUseCase,
                acknowledgeMessageBannerActionUseCase = acknowledgeMessageBannerActionUseCase,
                acknowledgeMessageBannerDisplayUseCase = acknowledgeMessageBannerDisplayUseCase,
                dismissMessageBannerUseCase = dismissMessageBannerUseCase,
                acknowledgeTlsBannerUseCase = acknowledgeTlsBannerUseCase,
                dismissTlsBannerUseCase = dismissTlsBannerUseCase,
                fetchLastUserIdUseCase = fetchLastUserIdUseCase,
                popularDataSourceProvider = popularDataSourceProvider,
                matchStreamingController = matchStreamingController,
                getJaldavexTvMobileDataSettingsUseCase = getJaldavexTvMobileDataSettingsUseCase,
            )
        }

        /**
         * Builds a view model from instances that are already resolved. Callers that hold ready
         * objects can skip the Provider layer by calling this, and the instance createViewModel()
         * also funnels through it. Any new dependency of PopularBetsViewModel must be added here,
         * to the instance method's argument list, to the constructor and to create, in the same
         * position each time to keep the four lists readable side by side.
         */
        fun createViewModel(
            appContext: Context,
            tutorialFirstBetManager: FirstBetTutorialManager,
            missionManager: MissionCoreManager,
            userManager: SessionManager,
            analyticsManager: AnalyticsTracker,
            sportAnalyticsManager: BettingAnalyticsTracker,
            editBetRepository: EditBetRepository,
            featureFlipManager: FeatureFlipManager,
            welcomeOfferManager: AcquisitionCoordinator,
            popularBannerViewModel: OfferBannerViewModel,
            eventCardViewStateConverter: EventCardViewStateConverter,
            getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            cardEventDomainConverter: EventScoreboardMapper,
            velvaRoViewStateConverter: VelvaRoViewStateConverter,
            boostedOddsViewStateConverter: BoostedOddsViewStateConverter,
            topPlayerViewStateConverter: TopPlayerViewStateMapper,
            myTeamOnTopPlayersViewStateConverter: MyTeamStateFactory,
            getUserCategoryUseCase: FeatureFlaggedRecommendationUseCase,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            toggleMyCombiUseCase: ToggleSelectionsUseCase,
            coinLocationUseCase: BetSlipCoinAnimator,
            dismissBannerUseCase: AddBannerUseCase,
            acknowledgeMessageBannerActionUseCase: ProcessMessageActionUseCase,
            acknowledgeMessageBannerDisplayUseCase: ProcessMessageDisplayUseCase,
            dismissMessageBannerUseCase: ShowInAppMessageUseCase,
            acknowledgeTlsBannerUseCase: ActivateTlsBannerUseCase,
            dismissTlsBannerUseCase: DeactivateTlsBannerUseCase,
            fetchLastUserIdUseCase: BetRecommendationUseCase,
            popularDataSourceProvider: PopularDataRouter,
            matchStreamingController: StreamingPresenter,
            getJaldavexTvMobileDataSettingsUseCase: SyncAutoLaunchUseCase,
        ): PopularBetsViewModel {
            // Hands each argument to the PopularBetsViewModel parameter of the same name, one to
            // one, with no conversion, defaulting or null check in between. Which of these values
            // the view model reads, and when, is decided inside its constructor, not here. Because
            // the arguments are named, a renamed constructor parameter fails to compile here
            // rather than silently shifting values to the wrong slot.
            return PopularBetsViewModel(
                appContext = appContext,
                tutorialFirstBetManager = tutorialFirstBetManager,
                missionManager = missionManager,
                userManager = userManager,
                analyticsManager = analyticsManager,
                sportAnalyticsManager = sportAnalyticsManager,
                editBetRepository = editBetRepository,
                featureFlipManager = featureFlipManager,
                welcomeOfferManager = welcomeOfferManager,
                popularBannerViewModel = popularBannerViewModel,
                eventCardViewStateConverter = eventCardViewStateConverter,
                getToggledSelectionsUseCase = getToggledSelectionsUseCase,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                cardEventDomainConverter = cardEventDomainConverter,
                velvaRoViewStateConverter = velvaRoViewStateConverter,
                boostedOddsViewStateConverter = boostedOddsViewStateConverter,
                topPlayerViewStateConverter = topPlayerViewStateConverter,
                myTeamOnTopPlayersViewStateConverter = myTeamOnTopPlayersViewStateConverter,
                getUserCategoryUseCase = getUserCategoryUseCase,
                toggleSelectionUseCase = toggleSelectionUseCase,
                toggleMyCombiUseCase = toggleMyCombiUseCase,
                coinLocationUseCase = coinLocationUseCase,
                dismissBannerUseCase = dismissBannerUseCase,
                acknowledgeMessageBannerActionUseCase = acknowledgeMessageBannerActionUseCase,
                acknowledgeMessageBannerDisplayUseCase = acknowledgeMessageBannerDisplayUseCase,
                dismissMessageBannerUseCase = dismissMessageBannerUseCase,
                acknowledgeTlsBannerUseCase = acknowledgeTlsBannerUseCase,
                dismissTlsBannerUseCase = dismissTlsBannerUseCase,
                fetchLastUserIdUseCase = fetchLastUserIdUseCase,
                popularDataSourceProvider = popularDataSourceProvider,
                matchStreamingController = matchStreamingController,
                getJaldavexTvMobileDataSettingsUseCase = getJaldavexTvMobileDataSettingsUseCase,
            )
        }
    }
}
