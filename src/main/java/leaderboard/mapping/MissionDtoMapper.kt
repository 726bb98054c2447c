/*
 * Converts mission DTOs into Mission domain objects. Both overloads copy identifiers, dates and
 * display data, parse the status string through MissionStatus, default missing claimables to an
 * empty list and map the universe through the injected UniverseMapper. They differ only in
 * children, which the MissionChildDto overload always sets to null. Local timestamps come from the
 * injected Clock at mapping time, so mapping the same DTO twice can give different values.
 */
package leaderboard.mapping

import com.jaldavex.mission.dto.MissionChildDto
import com.jaldavex.mission.dto.MissionDto
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.ClaimableMapper
import com.jaldavex.mission.model.display.toMissionDisplay
import app.mission.mapping.MissionStatus
import app.providers2.Clock

class MissionDtoMapper(
    private val missionUniverseMapper: UniverseMapper,
    private val systemWrapper: Clock
) {

    // Delays are given in seconds and turned into local timestamps in milliseconds.
    fun toMission(missionChildDto: MissionChildDto): Mission = with(missionChildDto) {
        // now() is read once per timestamp, so start and end come from two separate clock reads.
        // With now() = 1_000_000 and startDelayInS = 30, startLocalTimestamp is 1_030_000; a null
        // delay gives now() itself.
        Mission(
            identifier = identifier,
            concreteMissionIdentifier = concreteMissionIdentifier,
            status = MissionStatus.fromStatusString(status),
            claimables = ClaimableMapper.toClaimables(claimables ?: emptyList()),
            startDate = startDate,
            endDate = endDate,
            startLocalTimestamp = systemWrapper.now() + (startDelayInS ?: 0L) * 1000,
            endLocalTimestamp = systemWrapper.now() + (endDelayInS ?: 0L) * 1000,
            display = display?.toMissionDisplay(),
            children = null,
            universe = universe?.let { missionUniverseMapper.toUniverse(it) }
        )
    }

    /**
     * children is null when the DTO has none. Otherwise each child is mapped through toMission,
     * and the overload used is picked by the child element type.
     */
    fun toMission(missionDto: MissionDto): Mission = with(missionDto) {
        Mission(
            identifier = identifier,
            concreteMissionIdentifier = concreteMissionIdentifier,
            status = MissionStatus.fromStatusString(status),
            claimables = ClaimableMapper.toClaimables(claimables ?: emptyList()),
            startDate = startDate,
            endDate = endDate,
            startLocalTimestamp = systemWrapper.now() + (startDelayInS ?: 0L) * 1000,
            endLocalTimestamp = systemWrapper.now() + (endDelayInS ?: 0L) * 1000,
            display = display?.toMissionDisplay(),
            children = children?.map { toMission(it) },
            universe = universe?.let { missionUniverseMapper.toUniverse(it) }
        )
    }
}
