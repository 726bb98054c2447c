/*
 * Builds MissionCoreManager from ten providers: app lifecycle, two mission repositories, a clock,
 * badge, progress and claimable managers, session, regulation features and feature flips. get
 * resolves every provider on each call and hands the results to newInstance, so each get returns a
 * new manager. Whether the dependencies are shared depends on what each provider returns. create
 * stores the providers without resolving them, while newInstance calls the constructor directly.
 */
package com.jaldavex.mission.manager

import com.jaldavex.mission.MissionRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import factory.Factory
import mission.data.MissionRepository as LeaderboardBackendMissionRepository
import provider.Provider
import app.regulation3.RegulationFeatures
import app.providers2.Clock

internal class MissionCoreManagerFactory(
    private val appLifecycleObserver: Provider<AppLifecycleObserver>,
    private val missionApiClient: Provider<MissionRepository>,
    private val leaderboardApiClient: Provider<LeaderboardBackendMissionRepository>,
    private val systemWrapper: Provider<Clock>,
    private val newMissionManager: Provider<MissionBadgeManager>,
    private val missionProgressManager: Provider<MissionProgressManager>,
    private val claimableMissionManager: Provider<ClaimableMissionManager>,
    private val userManager: Provider<SessionManager>,
    private val missionRegulationBehavior: Provider<RegulationFeatures>,
    private val featureFlipManager: Provider<FeatureFlipManager>
) : Factory<MissionCoreManager> {
    /**
     * All ten parameter types differ, so passing arguments in the wrong order fails to compile
     * instead of silently swapping dependencies.
     */
    override fun get(): MissionCoreManager = newInstance(
        appLifecycleObserver.get(),
        missionApiClient.get(),
        leaderboardApiClient.get(),
        systemWrapper.get(),
        newMissionManager.get(),
        missionProgressManager.get(),
        claimableMissionManager.get(),
        userManager.get(),
        missionRegulationBehavior.get(),
        featureFlipManager.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method for Java callers.
        @JvmStatic
        fun create(
            appLifecycleObserver: Provider<AppLifecycleObserver>,
            missionApiClient: Provider<MissionRepository>,
            leaderboardApiClient: Provider<LeaderboardBackendMissionRepository>,
            systemWrapper: Provider<Clock>,
            newMissionManager: Provider<MissionBadgeManager>,
            missionProgressManager: Provider<MissionProgressManager>,
            claimableMissionManager: Provider<ClaimableMissionManager>,
            userManager: Provider<SessionManager>,
            missionRegulationBehavior: Provider<RegulationFeatures>,
            featureFlipManager: Provider<FeatureFlipManager>
        ): MissionCoreManagerFactory = MissionCoreManagerFactory(
            appLifecycleObserver,
            missionApiClient,
            leaderboardApiClient,
            systemWrapper,
            newMissionManager,
            missionProgressManager,
            claimableMissionManager,
            userManager,
            missionRegulationBehavior,
            featureFlipManager
        )

        // Accepts already-resolved instances, so a manager can be built without going through
        // providers.
        fun newInstance(
            appLifecycleObserver: AppLifecycleObserver,
            missionApiClient: MissionRepository,
            leaderboardApiClient: LeaderboardBackendMissionRepository,
            systemWrapper: Clock,
            newMissionManager: MissionBadgeManager,
            missionProgressManager: MissionProgressManager,
            claimableMissionManager: ClaimableMissionManager,
            userManager: SessionManager,
            missionRegulationBehavior: RegulationFeatures,
            featureFlipManager: FeatureFlipManager
        ): MissionCoreManager = MissionCoreManager(
            appLifecycleObserver,
            missionApiClient,
            leaderboardApiClient,
            systemWrapper,
            newMissionManager,
            missionProgressManager,
            claimableMissionManager,
            userManager,
            missionRegulationBehavior,
            featureFlipManager
        )
    }
}
