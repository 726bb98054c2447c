/*
 * Takes one snapshot of the claimable missions, finds the one matching userMissionId, and calls
 * claimMission on it only when its status is OPTED_OUT.
 */
package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import io.reactivex.Completable
import io.reactivex.Single
import app.mission.mapping.MissionStatus

class MissionOptInUseCase(private val missionManager: MissionCoreManager) {

    /**
     * Opts in the mission with [userMissionId] when it is opted out, then reloads the missions.
     * Fails when no such mission exists.
     */
    fun optInMission(userMissionId: String): Completable {
        return missionManager
            .getClaimableMissionsStream()
            .first(emptyList())
            .flatMap {
                it.find { it.identifier == userMissionId }
                    ?.let { Single.just(it) }
                    ?: Single.error(Throwable("No mission found"))
            }
            .flatMapCompletable { mission: Mission ->
                if (mission.status == MissionStatus.OPTED_OUT) {
                    // The reload runs only after claimMission completes. An error skips it and is
                    // passed on.
                    missionManager.claimMission(mission).doOnComplete { missionManager.loadMissionsFor() }
                } else {
                    // Any other status completes without calling the manager.
                    Completable.complete()
                }
            }
    }
}
