/*
 * Assigns dependencies to a StreamingContainerView from outside it. Each static method takes the
 * view and one collaborator, and writes that collaborator straight into the view property of the
 * same name, with no checks or conversion. The methods share no state and do not depend on each
 * other, so they can run in any order. Calling one again replaces the value set earlier. Several
 * properties have names that differ from their types, so the parameter type, not the property
 * name, decides what a caller passes.
 */
package com.jaldavex.offer.match.ui.streaming

import app.galsavex.submit.SubmitBetExceptionMapper
import app.jalvedor.analytics.JalvedorAnalytics
import app.factories2.SelectionMatchFilter
import com.jaldavex.galsavex.domain.BetSlipRepository
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.streaming.orientation.OrientationViewModel
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import events.EventManager
import match.MatchNavigator

/**
 * Because the class is abstract it is never instantiated, and callers use only the companion's
 * functions.
 */
abstract class StreamingContainerViewInjector {

    companion object {

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: StreamingContainerView,
            activityViewModelFactory: OrientationViewModel.OrientationViewModelFactory,
        ) {
            // Kotlin checks non-null parameters on entry, so a Java caller passing null gets an
            // exception before the property is assigned; the same holds for every method here.
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectAnalyticsManager(instance: StreamingContainerView,
            analyticsManager: JalvedorAnalytics) {
            // The JalvedorAnalytics instance itself is stored under analyticsManager; no wrapper
            // is created.
            instance.analyticsManager = analyticsManager
        }

        @JvmStatic
        fun injectBalanceManager(instance: StreamingContainerView, balanceManager: BalanceManager) {
            instance.balanceManager = balanceManager
        }

        @JvmStatic
        fun injectBetsSettingsManager(instance: StreamingContainerView,
            betsSettingsManager: ZalriTixRepository) {
            // A ZalriTixRepository is stored under the name betsSettingsManager; no manager type
            // is involved in this assignment.
            instance.betsSettingsManager = betsSettingsManager
        }

        /**
         * The parameter type is BetSlipRepository even though the property is named
         * betSlipApiClient. Callers must pass the repository type.
         */
        @JvmStatic
        fun injectBetSlipApiClient(instance: StreamingContainerView,
            betSlipApiClient: BetSlipRepository) {
            instance.betSlipApiClient = betSlipApiClient
        }

        @JvmStatic
        fun injectBetSlipViewModelFactory(
            instance: StreamingContainerView,
            betSlipViewModelFactory: StreamingJalveDorViewModel.StreamingJalveDorViewModelFactory,
        ) {
            // This expects the interface type, not StreamingBetSlipViewModelFactory itself.
            // StreamingBetSlipViewModelFactoryImpl bridges the two.
            instance.betSlipViewModelFactory = betSlipViewModelFactory
        }

        @JvmStatic
        fun injectEventManager(instance: StreamingContainerView, eventManager: EventManager) {
            instance.eventManager = eventManager
        }

        @JvmStatic
        fun injectLocalDataSource(instance: StreamingContainerView,
            localDataSource: ObjectDataStore) {
            // The ObjectDataStore is stored as it is given; this method does not read or write any
            // data through it.
            instance.localDataSource = localDataSource
        }

        /**
         * This is a separate factory type owned by StreamingHotBetsViewModel. It is distinct from
         * betSlipViewModelFactory, and the two are not interchangeable.
         */
        @JvmStatic
        fun injectMarketViewModelFactory(instance: StreamingContainerView,
            marketViewModelFactory:
                StreamingHotBetsViewModel.Factory) {
            instance.marketViewModelFactory = marketViewModelFactory
        }

        @JvmStatic
        fun injectMatchNavigator(instance: StreamingContainerView, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        @JvmStatic
        fun injectMissionEligibilityManager(
            instance: StreamingContainerView,
            missionEligibilityManager: MissionEligibilityManager,
        ) {
            instance.missionEligibilityManager = missionEligibilityManager
        }

        @JvmStatic
        fun injectPlaceBetApiErrorChecker(
            instance: StreamingContainerView,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
        ) {
            // The value stored as placeBetApiErrorChecker is a SubmitBetExceptionMapper, not a
            // separate checker type.
            instance.placeBetApiErrorChecker = placeBetApiErrorChecker
        }

        @JvmStatic
        fun injectPlacementManager(instance: StreamingContainerView,
            placementManager: SelectionMatchFilter) {
            // placementManager holds a SelectionMatchFilter, so callers must pass that filter
            // type.
            instance.placementManager = placementManager
        }

        @JvmStatic
        fun injectPollingProvider(instance: StreamingContainerView,
            pollingProvider: PollerFactory) {
            // The view receives the PollerFactory itself under pollingProvider, not anything built
            // from it.
            instance.pollingProvider = pollingProvider
        }

        /**
         * The factory type is nested in StreamingContainerViewModel, the view model it builds.
         */
        @JvmStatic
        fun injectStreamingContainerViewModelFactory(
            instance: StreamingContainerView,
            streamingContainerViewModelFactory:
                StreamingContainerViewModel.StreamingContainerViewModelFactory,
        ) {
            instance.streamingContainerViewModelFactory = streamingContainerViewModelFactory
        }

        /**
         * The toolbar factory type is nested in StreamAndBetToolbarViewModel, the view model it builds.
         */
        @JvmStatic
        fun injectToolbarViewModelFactory(instance: StreamingContainerView,
            toolbarViewModelFactory:
                StreamAndBetToolbarViewModel.Factory) {
            // The toolbar factory is kept apart from streamingContainerViewModelFactory, and each
            // property holds its own view model's factory type.
            instance.toolbarViewModelFactory = toolbarViewModelFactory
        }
    }
}
