/*
 * Converts a protocol MatchCompetitionInfo into a CompetitionInfo, turning the leg type into a
 * numeric match type and filling defaults for unset fields.
 */
package app.sport.mapper

import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.getLinkIfPresent
import com.jaldavex.sport.domain.CompetitionInfo

class CompetitionInfoDomainMapper {

    // Leg code: 1 = none/unknown, 2 = first leg, 3 = second leg.
    private fun PellaDexProto.LegType?.toLegCode(): Int = when (this) {
        // Null is accepted because the receiver is nullable. UNRECOGNIZED is the protobuf enum
        // value for numbers the enum does not define, so it is treated like no leg.
        null, PellaDexProto.LegType.MATCH_LEG_TYPE_NONE, PellaDexProto.LegType.UNRECOGNIZED -> 1
        PellaDexProto.LegType.MATCH_LEG_TYPE_FIRST_LEG -> 2
        PellaDexProto.LegType.MATCH_LEG_TYPE_SECOND_LEG -> 3
    }

    fun mapCompetitionInfo(matchCompetitionInfo: PellaDexProto.MatchCompetitionInfo): CompetitionInfo {
        // Unset fields get defaults: leg type gives 1 and round name gives "". firstLegScore is
        // null when getLinkIfPresent() yields null.
        return CompetitionInfo(
            matchType = if (matchCompetitionInfo.hasLegType()) matchCompetitionInfo.legType.toLegCode() else 1,
            roundName = if (matchCompetitionInfo.hasRoundName()) matchCompetitionInfo.roundName else "",
            firstLegScore = matchCompetitionInfo.getLinkIfPresent()?.let {
                // Contestant order is kept: contestant1 becomes the first score value and
                // contestant2 the second.
                Score(it.contestant1, it.contestant2)
            }
        )
    }
}
