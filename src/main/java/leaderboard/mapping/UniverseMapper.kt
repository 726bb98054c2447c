/*
 * Converts MissionUniverse values to and from UniverseDto one to one. Neither when expression has
 * an else branch, so a new constant on either enum fails compilation until it is mapped here.
 */
package leaderboard.mapping

import mission.mapping.UniverseDto
import universe.MissionUniverse

class UniverseMapper {
    fun toUniverse(universe: UniverseDto): MissionUniverse = when (universe) {
        UniverseDto.SPORT -> MissionUniverse.SPORT
        UniverseDto.CASINO -> MissionUniverse.CASINO
        UniverseDto.POKER -> MissionUniverse.POKER
        UniverseDto.TURF -> MissionUniverse.TURF
    }

    fun toUniverseDto(universe: MissionUniverse): UniverseDto = when (universe) {
        MissionUniverse.SPORT -> UniverseDto.SPORT
        MissionUniverse.CASINO -> UniverseDto.CASINO
        MissionUniverse.POKER -> UniverseDto.POKER
        MissionUniverse.TURF -> UniverseDto.TURF
    }
}
