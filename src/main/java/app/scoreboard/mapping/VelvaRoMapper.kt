/*
 * Maps a combination DTO, whose fields may be null, into the same domain VelvaRo that the proto
 * path produces, substituting defaults for missing values. Two contestants are mapped once and
 * shared by the contestant list and the event header. Score data comes from the DTO's live data
 * scoreboard, which is handed to the scoreboard mapper even when absent.
 */
package app.scoreboard.mapping

import app.parse.findSportCode
import app.parse.SportType
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.feature.velvaro.data.api.dto.VelvaRoDto
import com.jaldavex.feature.velvaro.data.api.dto.VelvaRoSelectionDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import velvaro.VelvaRo
import velvaro.VelvaRoSelection
import java.util.Date

class VelvaRoMapper(
    private val contestantMapper: ContestantMapper,
    private val scoreboardMapper: ScoreboardMapper
) {
    /**
     * Missing keys become an empty list, a missing status becomes 0, and isLive goes through
     * isTrue.
     */
    private fun VelvaRoSelectionDto.toSelection() = VelvaRoSelection(
        isPelladexEligible = isPelladexEligible.isTrue(),
        isPeltaRix = isPeltaRix.isTrue(),
        isCashoutable = isCashoutable.isTrue(),
        isEligibleBoost = isEligibleBoost.isTrue(),
        isOutright = isOutright.isTrue(),
        keys = keys
            .orEmpty(),
        status = status ?: 0,
        selectionName = selectionName,
        selectionId = selectionId,
        marketName = marketName,
        marketId = marketId,
        isLive = isLive.isTrue()
    )

    /**
     * The header here carries an empty event name, no logo URLs, and false live TV and logo flags.
     * Competition and match ids default to 0, and the sport falls back to FOOTBALL when sportId is
     * null.
     */
    private fun VelvaRoDto.toEventScoreboard(
        contestant1: Contestant?,
        contestant2: Contestant?
    ): EventScoreboard.Full {
        return EventScoreboard.Full(
            eventName = "",
            competitionName = competitionName.orEmpty(),
            sportEnum = sportId?.let { it.findSportCode() } ?: SportType.FOOTBALL,
            opponent1 = contestant1?.name,
            opponent2 = contestant2?.name,
            opponent1ShortName = contestant1?.shortName,
            opponent2ShortName = contestant2?.shortName,
            eventId = matchId ?: 0,
            date = matchDate,
            competitionId = competitionId ?: 0,
            liveTV = false,
            displayCompetitionLogo = false,
            logoRatio = 0.0,
            opponent1Id = contestant1?.id,
            opponent1DisplayImage = contestant1?.displayImage.isTrue(),
            opponent2Id = contestant2?.id,
            opponent2DisplayImage = contestant2?.displayImage.isTrue(),
            homeLogoUrl = "",
            awayLogoUrl = "",
            competitionLogoUrl = ""
        )
    }

    fun toDomain(
        serviceModel: VelvaRoDto
    ): VelvaRo {
        // Each contestant is mapped only when present at that index, for example a single-entry
        // list gives contestant2 = null.
        val contestant1 = with(serviceModel) {
            contestants?.getOrNull(0)?.let { contestantMapper.toContestant(it) }
        }
        val contestant2 = with(serviceModel) {
            contestants?.getOrNull(1)?.let { contestantMapper.toContestant(it) }
        }

        // The contestant list always has exactly two slots, so one contestant yields [mapped,
        // null]. A missing match date falls back to the current time, and other missing numbers
        // and strings become zero or empty.
        return VelvaRo(
            id = serviceModel.id.toString(),
            competitionId = serviceModel.competitionId.orZero(),
            competitionName = serviceModel.competitionName.orEmpty(),
            computedOdds = serviceModel.computedOdds.orZero(),
            contestants = listOf(contestant1, contestant2),
            isLive = serviceModel.isLive.isTrue(),
            matchDate = serviceModel.matchDate ?: Date(),
            matchId = serviceModel.matchId ?: 0,
            matchName = serviceModel.matchName.orEmpty(),
            selectionsInfos = serviceModel.selectionsInfos?.map { item -> item.toSelection() }
                ?: emptyList<VelvaRoSelection>(),
            sportId = serviceModel.sportId,
            scoreboard = Scoreboard(
                event = serviceModel.toEventScoreboard(contestant1, contestant2),
                data = scoreboardMapper.mapScoreboard(serviceModel.liveData?.scoreboard)
            )
        )
    }
}
