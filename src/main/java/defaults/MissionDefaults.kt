package defaults

import app.mission.mapping.ChallengeType
import universe.MissionUniverse

/**
 * What a mission load asks for when its caller names nothing: the sport universe, every challenge type.
 */
object MissionDefaults {
    fun universes(): List<MissionUniverse> = listOf(MissionUniverse.SPORT)

    fun types(): List<ChallengeType> = ChallengeType.values().toList()
}
