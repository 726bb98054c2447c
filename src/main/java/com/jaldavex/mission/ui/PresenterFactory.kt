/*
 * Builds MissionListViewModel instances from eighteen untyped dependency sources. The class only
 * stores the Provider<Any> sources, and the companion's create() just forwards them to the
 * constructor. Each createPresenter() call then calls get() on every source, casts each result to
 * its concrete type and hands the typed values to the companion's createPresenter overload, which
 * calls the view model constructor. Because get() runs again on every call, whether view models
 * share dependency instances depends wholly on the sources. A mistyped source is only caught when
 * createPresenter() runs, not when the factory is built.
 */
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
import missions.MissionsTracker
import app.providers2.Clock
import app.regulation3.RegulationFeatures
import app.regulation9.RegulationAmountFormatter
import app.ticketing.RegulationStateResolver
import javax.inject.Provider
import inject.factories.MissionUiMapper
import regulation3.ObservableFetcher
import talsaria.RewardStateMapper

/**
 * Every dependency arrives typed only as Provider<Any>. Its real type is fixed solely by the matching
 * cast in createPresenter(), so the constructor order and those casts must stay in step with
 * whoever supplies the sources.
 */
public class PresenterFactory(
    private val appContextProvider: Provider<Any>,
    private val missionManagerProvider: Provider<Any>,
    private val progressManagerProvider: Provider<Any>,
    private val analyticsManagerProvider: Provider<Any>,
    private val userManagerProvider: Provider<Any>,
    private val balanceManagerProvider: Provider<Any>,
    private val systemWrapperProvider: Provider<Any>,
    private val newMissionManagerProvider: Provider<Any>,
    private val missionsPreferencesProvider: Provider<Any>,
    private val lockManagerProvider: Provider<Any>,
    private val missionRegulationBehaviorProvider: Provider<Any>,
    private val leaderboardLastKnownPositionManagerProvider: Provider<Any>,
    private val challengeConverterProvider: Provider<Any>,
    private val challengeMinimumStakeFormatterProvider: Provider<Any>,
    private val fetchPersonalInformationUseCaseProvider: Provider<Any>,
    private val finishedCardConverterProvider: Provider<Any>,
    private val observeChallengePriorityEventUseCaseProvider: Provider<Any>,
    private val bannerConverterProvider: Provider<Any>
) {
    /**
     * Sources are resolved top to bottom. The first cast that fails throws a ClassCastException,
     * so later sources are never asked and no view model is built, although earlier get() calls
     * have already run. A null from get() also fails its non-null cast rather than reaching the
     * view model.
     */
    public fun createPresenter(): MissionListViewModel {
        // The cast accepts any Context subclass; nothing here checks that the object is the
        // application context.
        val appContext = appContextProvider.get() as Context
        // The result goes to the view model's manager parameter, so the source name and the
        // parameter name differ here.
        val manager = missionManagerProvider.get() as MissionCoreManager
        val progressManager = progressManagerProvider.get() as MissionProgressManager

        // The analytics source must supply a MissionsTracker. Here and below, source names and
        // cast types do not match, so pair each source with its cast by position, not by name.
        val analyticsManager = analyticsManagerProvider.get() as MissionsTracker

        val userManager = userManagerProvider.get() as SessionManager
        val balanceManager = balanceManagerProvider.get() as BalanceManager
        // The systemWrapper source must yield a Clock; any other type fails at this cast.
        val systemWrapper = systemWrapperProvider.get() as Clock
        val newMissionManager = newMissionManagerProvider.get() as MissionBadgeManager
        val missionsPreferences = missionsPreferencesProvider.get() as MissionsLocalStorage
        val lockManager = lockManagerProvider.get() as LockManager
        val missionRegulationBehavior = missionRegulationBehaviorProvider.get() as
            RegulationFeatures
        // The cast sits two lines below its get() call, so keep it attached to that expression
        // when reformatting.
        val leaderboardLastKnownPositionManager =
            leaderboardLastKnownPositionManagerProvider.get() as
            LeaderboardLastKnownPositionStore
        val challengeConverter = challengeConverterProvider.get() as MissionUiMapper
        // The stake formatter source must yield a RegulationAmountFormatter, the type the view
        // model takes as challengeMinimumStakeFormatter.
        val challengeMinimumStakeFormatter =
            challengeMinimumStakeFormatterProvider.get() as RegulationAmountFormatter
        val fetchPersonalInformationUseCase =
            fetchPersonalInformationUseCaseProvider.get() as ObservableFetcher
        // The finished-card source must yield a RewardStateMapper.
        val finishedCardConverter =
            finishedCardConverterProvider.get() as RewardStateMapper
        val observeChallengePriorityEventUseCase =
            observeChallengePriorityEventUseCaseProvider.get()
        as MissionCandidateUseCase
        // The last source must yield a RegulationStateResolver. It is passed on as
        // bannerConverter, so a swap with another source only shows up as a cast failure.
        val bannerConverter =
            bannerConverterProvider.get() as RegulationStateResolver

        // This resolves to the companion's typed overload and does not recurse, because only that
        // signature takes these eighteen named arguments. Named arguments keep each value bound to
        // its intended parameter even if that overload's parameter order changes.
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
        /**
         * Forwards the sources unchanged and never calls get(), so building a factory stays cheap,
         * and type errors in the sources surface only on the first createPresenter() call.
         */
        @JvmStatic
        public fun create(
            appContextProvider: Provider<Any>,
            missionManagerProvider: Provider<Any>,
            progressManagerProvider: Provider<Any>,
            analyticsManagerProvider: Provider<Any>,
            userManagerProvider: Provider<Any>,
            balanceManagerProvider: Provider<Any>,
            systemWrapperProvider: Provider<Any>,
            newMissionManagerProvider: Provider<Any>,
            missionsPreferencesProvider: Provider<Any>,
            lockManagerProvider: Provider<Any>,
            missionRegulationBehaviorProvider: Provider<Any>,
            leaderboardLastKnownPositionManagerProvider: Provider<Any>,
            challengeConverterProvider: Provider<Any>,
            challengeMinimumStakeFormatterProvider: Provider<Any>,
            fetchPersonalInformationUseCaseProvider: Provider<Any>,
            finishedCardConverterProvider: Provider<Any>,
            observeChallengePriorityEventUseCaseProvider: Provider<Any>,
            bannerConverterProvider: Provider<Any>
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
         * defaults, so tests or callers holding typed instances can skip the Provider sources and their
         * casts.
         */
        public fun createPresenter(
            appContext: Context,
            manager: MissionCoreManager,
            progressManager: MissionProgressManager,
            analyticsManager: MissionsTracker,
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
