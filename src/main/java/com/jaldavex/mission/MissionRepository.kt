/*
 * Fetches mission data through a Retrofit-generated MissionApi and converts the responses into
 * domain models. Each method calls exactly one endpoint and applies its mapper inside the RxJava
 * map, so network and mapping errors both surface as errors of the returned Single or Completable.
 * Nothing is cached, and every subscription issues a new request.
 */
package com.jaldavex.mission

import app.mission.mapping.ChallengeType
import app.mission.mapping.Challenges
import app.mission.mapping.MissionTnc
import app.mission.mapping.toMissionTnc
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.dto.MissionSelectionRequestDto
import com.jaldavex.mission.model.toMissionEligibilities
import com.jaldavex.mission.model.claimable.ClaimableMapper
import universe.MissionUniverse
import io.reactivex.Completable
import io.reactivex.Single
import leaderboard.mapping.ChallengesMapper
import leaderboard.mapping.MissionDtoMapper
import mission.mapping.MissionTypeDto
import retrofit2.Retrofit

class MissionRepository(
    retrofit: Retrofit,
    private val missionMapper: MissionDtoMapper,
    private val challengesMapper: ChallengesMapper
) {
    /**
     * retrofit.create builds the MissionApi proxy once per repository, and every method reuses it.
     */
    private val missionApi: MissionApi = retrofit.create(MissionApi::class.java)

    /**
     * Universes are sent as one array and types as a spread vararg, each converted to its DTO
     * value; for example, two universes and one type send a two-element array followed by one type
     * value.
     */
    fun fetchChallenges(universes: List<MissionUniverse>, types: List<ChallengeType>): Single<Challenges> =
        missionApi.getChallenges(
            universes.map { challengesMapper.toUniverseDto(it).value }.toTypedArray(),
            *types.map { challengesMapper.toDtoType(it).value }.toTypedArray()
        )
            .map(challengesMapper::toChallenges)

    fun fetchClaimables(missionIdentifier: String) =
        missionApi.claimRewards(missionIdentifier)
            .map { ClaimableMapper.toClaimables(it) }

    fun fetchMission(missionIdentifier: String) : Single<Mission> =
        missionApi.getMission(missionIdentifier).map { missionMapper.toMission(it) }

    fun fetchEligibilities(selections: List<MissionSelectionRequestDto>) =
        missionApi.getEligibilities(selections)
            .map { it.map { dto -> dto.toMissionEligibilities() } }

    /**
     * Uses the challenges endpoint with only the MISSION type; a null missions list maps to an
     * empty list instead of an error.
     */
    fun fetchMissions(universes: List<MissionUniverse>) =
        missionApi.getChallenges(
            universes.map { challengesMapper.toUniverseDto(it).value }.toTypedArray(),
            MissionTypeDto.MISSION.value
        )
            .map { it.missions.orEmpty().map(missionMapper::toMission) }

    /**
     * Returns the API Completable as is, with no mapping.
     */
    fun optIn(missionIdentifier: String): Completable =
        missionApi.optIn(missionIdentifier)

    fun optOut(missionIdentifier: String): Completable =
        missionApi.optOut(missionIdentifier)

    fun fetchTncs(): Single<MissionTnc> =
        missionApi.getTermsAndConditions()
            .map { it.toMissionTnc() }

}
