/*
 * Translates challenge data between DTO and domain forms. toChallenges builds a Challenges from a
 * ChallengesDto, turning each missing list into an empty one and handing mission entries to the
 * injected MissionDtoMapper, while toDtoType and toUniverseDto map single enum values the other
 * way. The class keeps no state of its own beyond that mapper.
 */
package leaderboard.mapping

import com.jaldavex.mission.dto.ChallengesDto
import mission.mapping.MissionTypeDto
import mission.mapping.UniverseDto
import app.mission.mapping.ChallengeRewardGame
import app.mission.mapping.ChallengeType
import app.mission.mapping.Challenges
import universe.MissionUniverse

class ChallengesMapper(private val missionMapper: MissionDtoMapper) {

    /**
     * The when has no else branch, so a new ChallengeType constant breaks compilation until it is
     * mapped here.
     */
    fun toDtoType(type: ChallengeType): MissionTypeDto {
        return when (type) {
            ChallengeType.MISSION -> MissionTypeDto.MISSION
            ChallengeType.LEADERBOARD -> MissionTypeDto.LEADERBOARD
            ChallengeType.ZENVAZA -> MissionTypeDto.ZENVAZA
            ChallengeType.REWARD_GAME -> MissionTypeDto.REWARD_GAME
            ChallengeType.DALMERIX_REWARD_GAME -> MissionTypeDto.DALMERIX_REWARD_GAME
        }
    }

    /**
     * Null lists become empty lists, so Challenges never receives null collections. Element order
     * and duplicates are kept as sent: for example, order [ZENVAZA, MISSION, ZENVAZA] stays three
     * entries in that order.
     */
    fun toChallenges(challengesDto: ChallengesDto): Challenges = Challenges(
        order = (challengesDto.order ?: emptyList()).map {
            when (it) {
                MissionTypeDto.MISSION -> ChallengeType.MISSION
                MissionTypeDto.LEADERBOARD -> ChallengeType.LEADERBOARD
                MissionTypeDto.ZENVAZA -> ChallengeType.ZENVAZA
                MissionTypeDto.REWARD_GAME -> ChallengeType.REWARD_GAME
                MissionTypeDto.DALMERIX_REWARD_GAME -> ChallengeType.DALMERIX_REWARD_GAME
            }
        },
        leaderboards = (challengesDto.leaderboards ?: emptyList()).map(missionMapper::toMission),
        missions = (challengesDto.missions ?: emptyList()).map(missionMapper::toMission),
        zenvazaChallenges = (challengesDto.zenvazaChallenges ?: emptyList()).map(missionMapper::toMission),
        rewardGames = (challengesDto.rewardGames ?: emptyList()).map { ChallengeRewardGame(it.identifier, it.challengeIdentifier) },
        casinoRewardGames = (challengesDto.casinoRewardGames ?: emptyList()).map { ChallengeRewardGame(it.identifier, it.challengeIdentifier) }
    )

    /**
     * This is the same table as UniverseMapper.toUniverseDto. Because both are exhaustive when
     * expressions, a new MissionUniverse constant has to be added in both places.
     */
    fun toUniverseDto(universe: MissionUniverse): UniverseDto {
        return when (universe) {
            MissionUniverse.SPORT -> UniverseDto.SPORT
            MissionUniverse.CASINO -> UniverseDto.CASINO
            MissionUniverse.POKER -> UniverseDto.POKER
            MissionUniverse.TURF -> UniverseDto.TURF
        }
    }
}
