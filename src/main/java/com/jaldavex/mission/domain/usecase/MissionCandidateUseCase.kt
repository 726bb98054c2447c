/*
 * Picks at most one mission prompt from the first mission state the core manager emits, and turns
 * it into a ZenvazaState. observeCandidates takes that one snapshot and ranks every candidate
 * through buildCandidates. It keeps the top one and routes it by type: reward games go to
 * loadChallengeRewards, missions go to resolveAction. resolveAction writes to the badge manager
 * and to local storage, so the order in which calls arrive decides which call sees a mission
 * prompt.
 */
package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import io.reactivex.Observable
import io.reactivex.functions.BiPredicate
import app.missions.MissionsLocalStorage
import app.mission.mapping.Challenges
import app.mission.mapping.MissionStatus
import app.functional.RewardGameLoader
import evtetor.RewardGameState
import evtetor.ZenvazaState
import analytics6.AnalyticsSection

class MissionCandidateUseCase(
    private val manager: MissionCoreManager,
    private val newMissionManager: MissionBadgeManager,
    private val missionsPreferences: MissionsLocalStorage,
    private val getRewardGameUrlUseCase: RewardGameLoader,
) {

    /**
     * Emits one result per call, since only the first snapshot is taken: None when there is no
     * candidate, the loaded reward game for a sport or casino entry, or the outcome of
     * resolveAction for a mission. Mission prompts mark themselves as seen, so two calls for the
     * same claimable mission give the prompt first and None second.
     */
    fun observeCandidates(): Observable<ZenvazaState> {
        return manager.missionStateStream.take(1)
            .map { challenges ->
                buildCandidates(challenges).firstOrNull() ?: RewardGameState.None
            }
            .distinctUntilChanged(CANDIDATE_EQUALITY)
            .flatMap { candidate ->
                when (candidate) {
                    RewardGameState.None -> Observable.just(ZenvazaState.None)
                    is RewardGameState.RewardGame -> loadChallengeRewards(
                        candidate.identifier,
                        AnalyticsSection.SPORT,
                        candidate.challengeIdentifier,
                    )
                    is RewardGameState.CasinoRewardGame -> loadChallengeRewards(
                        candidate.identifier,
                        AnalyticsSection.CASINO,
                        candidate.challengeIdentifier,
                    )
                    is RewardGameState.Zenvaza -> Observable.just(resolveAction(candidate))
                }
            }
    }

    /**
     * List order sets priority, since only the first entry is used: sport reward games, then
     * casino reward games, then claimable or opted-out missions. With none of these, the caller
     * gets None.
     */
    private fun buildCandidates(challenges: Challenges): List<RewardGameState> =
        challenges.rewardGames.map {
            RewardGameState.RewardGame(
                identifier = it.identifier,
                challengeIdentifier = it.challengeIdentifier,
            )
        } +
            challenges.casinoRewardGames.map {
                RewardGameState.CasinoRewardGame(
                    identifier = it.identifier,
                    challengeIdentifier = it.challengeIdentifier,
                )
            } +
            challenges.zenvazaChallenges.filter {
                // Only these two statuses pass, so MISSION_ORDER only ever weighs ready-to-claim
                // against opted-out. Missions with any other status never become candidates.
                it.status == MissionStatus.READY_TO_CLAIM ||
                    it.status == MissionStatus.OPTED_OUT
            }.sortedWith(MISSION_ORDER).map { RewardGameState.Zenvaza(it) }

    /**
     * Asks the loader for the game by its identifier and section. The loaded result is then
     * wrapped with the challenge identifier and the section's enum name, such as SPORT or CASINO,
     * as a plain string.
     */
    private fun loadChallengeRewards(
        identifier: String,
        universe: AnalyticsSection,
        challengeIdentifier: String,
    ): Observable<ZenvazaState> = getRewardGameUrlUseCase.loadRewardGame(
        uuid = identifier,
        subUniverse = universe,
    )
        .map<ZenvazaState> { ZenvazaState.RewardGameAvailable(it, challengeIdentifier, universe.name) }
        .toObservable()

    private fun resolveAction(
        zenvazaChallenge: RewardGameState.Zenvaza,
    ): ZenvazaState {
        val mission = zenvazaChallenge.challenge
        return when {
            // Each claimable mission is announced once. Its identifier is recorded here, so a
            // later call for it gives None. The amount sums the claimables: 5 and 10 give 15,
            // and none give 0.
            mission.status == MissionStatus.READY_TO_CLAIM &&
                !newMissionManager.containsIdentifier(mission.identifier) -> {
                // The identifier is recorded before the state is built, so the claimable prompt
                // appears only on the first resolve of this identifier.
                newMissionManager.addIdentifier(mission.identifier)
                ZenvazaState.ClaimableZenvaza(
                    identifier = mission.identifier,
                    totalAmount = mission.claimables.sumOf { it.amount },
                )
            }
            // Only one identifier is kept, so showing A and later B makes A count as unseen again.
            mission.status == MissionStatus.OPTED_OUT &&
                mission.identifier != missionsPreferences.lastSeenZenvazaOptInId -> {
                missionsPreferences.setLastSeenZenvazaOptInId(mission.identifier)
                ZenvazaState.OptedOutZenvaza(identifier = mission.identifier)
            }
            else -> ZenvazaState.None
        }
    }

    companion object {
        // Missions ready to claim come before the others; equal statuses keep their order.
        private val MISSION_ORDER: Comparator<Mission> = Comparator { mission, otherMission ->
            val status = mission.status
            if (status == otherMission.status) 0 else if (status == MissionStatus.READY_TO_CLAIM) -1 else 1
        }

        // Only "none" candidates and missions with the same status and identifiers count as unchanged.
        private val CANDIDATE_EQUALITY: BiPredicate<RewardGameState, RewardGameState> = BiPredicate { t1, t2 ->
            when {
                // Any sport or casino reward game falls to the else branch, so it never counts as
                // unchanged, even against an equal one.
                t1 is RewardGameState.None && t2 is RewardGameState.None -> true
                t1 is RewardGameState.Zenvaza && t2 is RewardGameState.Zenvaza ->
                    t1.challenge.status == t2.challenge.status &&
                        t1.challenge.identifier == t2.challenge.identifier &&
                        t1.challenge.concreteMissionIdentifier == t2.challenge.concreteMissionIdentifier
                else -> false
            }
        }
    }
}
