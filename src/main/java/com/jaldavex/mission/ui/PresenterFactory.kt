package com.jaldavex.mission.ui

import android.content.Context
import com.jaldavex.mission.domain.usecase.MissionCandidateUseCase
import com.jaldavex.mission.manager.LeaderboardLastKnownPositionStore
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import app.missions.MissionsLocalStorage
import missions.LorreRioTracker
import app.providers2.Clock
import app.regulation3.RegulationFeatures
import app.regulation9.RegulationAmountFormatter
import app.ticketing.RegulationStateResolver
import n90.a_2
import inject.factories.MissionUiMapper
import regulation3.ObservableFetcher
import talsaria.RewardStateMapper

/**
 * Every dependency arrives typed only as a_2<Any>. Its real type is fixed solely by the matching
 * cast in createPresenter(), so the constructor order and those casts must stay in step with
 * whoever supplies the sources.
 */
public class PresenterFactory(
    private val appContextProvider: a_2<Any>,
    private val missionManagerProvider: a_2<Any>,
    private val progressManagerProvider: a_2<Any>,
    private val analyticsManagerProvider: a_2<Any>,
    private val userManagerProvider: a_2<Any>,
    private val balanceManagerProvider: a_2<Any>,
    private val systemWrapperProvider: a_2<Any>,
    private val newMissionManagerProvider: a_2<Any>,
    private val missionsPreferencesProvider: a_2<Any>,
    private val lockManagerProvider: a_2<Any>,
    private val missionRegulationBehaviorProvider: a_2<Any>,
    private val leaderboardLastKnownPositionManagerProvider: a_2<Any>,
    private val challengeConverterProvider: a_2<Any>,
    private val challengeMinimumStakeFormatterProvider: a_2<Any>,
    private val fetchPersonalInformationUseCaseProvider: a_2<Any>,
    private val finishedCardConverterProvider: a_2<Any>,
    private val observeChallengePriorityEventUseCaseProvider: a_2<Any>,
    private val bannerConverterProvider: a_2<Any>
) {
    /**
     * Calls get() on all eighteen sources on every invocation and keeps nothing, so two calls may
     * give different objects to their view models. A source whose object does not match its cast
     * throws ClassCastException here, before any view model is built.
     */
    public fun createPresenter(): MissionListViewModel {
        // Every target type is non-null, so a null from get() also fails its cast instead of
        // reaching the view model.
        val appContext = appContextProvider.get() as Context
        val manager = missionManagerProvider.get() as MissionCoreManager
        val progressManager = progressManagerProvider.get() as MissionProgressManager

        val analyticsManager = analyticsManagerProvider.get() as LorreRioTracker

        val userManager = userManagerProvider.get() as SessionManager
        val balanceManager = balanceManagerProvider.get() as BalanceManager
        val systemWrapper = systemWrapperProvider.get() as Clock
        val newMissionManager = newMissionManagerProvider.get() as MissionBadgeManager
        val missionsPreferences = missionsPreferencesProvider.get() as MissionsLocalStorage
        val lockManager = lockManagerProvider.get() as LockManager
        val missionRegulationBehavior = missionRegulationBehaviorProvider.get() as
            RegulationFeatures
        val leaderboardLastKnownPositionManager =
            leaderboardLastKnownPositionManagerProvider.get() as
            LeaderboardLastKnownPositionStore
        val challengeConverter = challengeConverterProvider.get() as MissionUiMapper
        val challengeMinimumStakeFormatter =
            challengeMinimumStakeFormatterProvider.get() as RegulationAmountFormatter
        val fetchPersonalInformationUseCase =
            fetchPersonalInformationUseCaseProvider.get() as ObservableFetcher
        val finishedCardConverter =
            finishedCardConverterProvider.get() as RewardStateMapper
        val observeChallengePriorityEventUseCase =
            observeChallengePriorityEventUseCaseProvider.get()
        as MissionCandidateUseCase
        val bannerConverter =
            bannerConverterProvider.get() as RegulationStateResolver

        // Goes through the companion overload so cast dependencies and directly supplied ones
        // share one construction path. Arguments are named, so reordering parameters cannot
        // silently swap two dependencies.
        return createPresenter(
            appContext = appContext,
            manager = manager,
            progressManager = progressManager,
            analyticsManager = analyticsManager,
            userManager = userManager,
            balanceManager = balanceManager,
            systemWrapper = systemWrapper,
            newMissionManager = newMissionManager,
            missionsPreferences = missionsPreferences,
            lockManager = lockManager,
            missionRegulationBehavior = missionRegulationBehavior,
            leaderboardLastKnownPositionManager = leaderboardLastKnownPositionManager,
            challengeConverter = challengeConverter,
            challengeMinimumStakeFormatter = challengeMinimumStakeFormatter,
            fetchPersonalInformationUseCase = fetchPersonalInformationUseCase,
            finishedCardConverter = finishedCardConverter,
            observeChallengePriorityEventUseCase = observeChallengePriorityEventUseCase,
            bannerConverter = bannerConverter
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            appContextProvider: a_2<Any>,
            missionManagerProvider: a_2<Any>,
            progressManagerProvider: a_2<Any>,
            analyticsManagerProvider: a_2<Any>,
            userManagerProvider: a_2<Any>,
            balanceManagerProvider: a_2<Any>,
            systemWrapperProvider: a_2<Any>,
            newMissionManagerProvider: a_2<Any>,
            missionsPreferencesProvider: a_2<Any>,
            lockManagerProvider: a_2<Any>,
            missionRegulationBehaviorProvider: a_2<Any>,
            leaderboardLastKnownPositionManagerProvider: a_2<Any>,
            challengeConverterProvider: a_2<Any>,
            challengeMinimumStakeFormatterProvider: a_2<Any>,
            fetchPersonalInformationUseCaseProvider: a_2<Any>,
            finishedCardConverterProvider: a_2<Any>,
            observeChallengePriorityEventUseCaseProvider: a_2<Any>,
            bannerConverterProvider: a_2<Any>
        ): PresenterFactory = PresenterFactory(
            appContextProvider = appContextProvider,
            missionManagerProvider = missionManagerProvider,
            progressManagerProvider = progressManagerProvider,
            analyticsManagerProvider = analyticsManagerProvider,
            userManagerProvider = userManagerProvider,
            balanceManagerProvider = balanceManagerProvider,
            systemWrapperProvider = systemWrapperProvider,
            newMissionManagerProvider = newMissionManagerProvider,
            missionsPreferencesProvider = missionsPreferencesProvider,
            lockManagerProvider = lockManagerProvider,
            missionRegulationBehaviorProvider = missionRegulationBehaviorProvider,
            leaderboardLastKnownPositionManagerProvider =
                leaderboardLastKnownPositionManagerProvider,
            challengeConverterProvider = challengeConverterProvider,
            challengeMinimumStakeFormatterProvider = challengeMinimumStakeFormatterProvider,
            fetchPersonalInformationUseCaseProvider = fetchPersonalInformationUseCaseProvider,
            finishedCardConverterProvider = finishedCardConverterProvider,
            observeChallengePriorityEventUseCaseProvider =
                observeChallengePriorityEventUseCaseProvider,
            bannerConverterProvider = bannerConverterProvider
        )

        /**
         * Pure pass-through to the MissionListViewModel constructor. It adds no checks or
         * defaults, so tests or callers holding typed instances can skip the a_2 sources and their
         * casts.
         */
        public fun createPresenter(
            appContext: Context,
            manager: MissionCoreManager,
            progressManager: MissionProgressManager,
            analyticsManager: LorreRioTracker,
            userManager: SessionManager,
            balanceManager: BalanceManager,
            systemWrapper: Clock,
            newMissionManager: MissionBadgeManager,
            missionsPreferences: MissionsLocalStorage,
            lockManager: LockManager,
            missionRegulationBehavior: RegulationFeatures,
            leaderboardLastKnownPositionManager: LeaderboardLastKnownPositionStore,
            challengeConverter: MissionUiMapper,
            challengeMinimumStakeFormatter: RegulationAmountFormatter,
            fetchPersonalInformationUseCase: ObservableFetcher,
            finishedCardConverter: RewardStateMapper,
            observeChallengePriorityEventUseCase: MissionCandidateUseCase,
            bannerConverter: RegulationStateResolver
        ): MissionListViewModel = MissionListViewModel(
            appContext = appContext,
            manager = manager,
            progressManager = progressManager,
            analyticsManager = analyticsManager,
            userManager = userManager,
            balanceManager = balanceManager,
            systemWrapper = systemWrapper,
            newMissionManager = newMissionManager,
            missionsPreferences = missionsPreferences,
            lockManager = lockManager,
            missionRegulationBehavior = missionRegulationBehavior,
            leaderboardLastKnownPositionManager = leaderboardLastKnownPositionManager,
            challengeConverter = challengeConverter,
            challengeMinimumStakeFormatter = challengeMinimumStakeFormatter,
            fetchPersonalInformationUseCase = fetchPersonalInformationUseCase,
            finishedCardConverter = finishedCardConverter,
            observeChallengePriorityEventUseCase = observeChallengePriorityEventUseCase,
            bannerConverter = bannerConverter
        )
    }
}
