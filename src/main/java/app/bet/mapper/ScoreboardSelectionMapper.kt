package app.bet.mapper

import app.bet.BetEvent
import app.parse.EndMarkerParser
import app.parse.findSportCode
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import com.jaldavex.core.bet.data.api.dto.DorroTiaDto
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero

/**
 * Builds a BetEvent with a light scoreboard from one bet selection, resolving contestant details
 * through contestantMapper.
 */
class ScoreboardSelectionMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
) {
    fun toSelection(selection: DorroTiaDto): BetEvent {
        // The contestant list may be null or shorter than two. getOrNull then yields null, the
        // short names fall back to the raw contestant labels, and ids and image flags stay null or
        // false.
        val contestant1 = selection.contestants?.getOrNull(0)?.let { contestantMapper.toContestant(it) }
        val contestant2 = selection.contestants?.getOrNull(1)?.let { contestantMapper.toContestant(it) }
        // isLive needs matchStatus to equal "live" exactly. The same status also feeds endMarker.
        // sportCode falls back to sportId when it is null. A missing matchDate or competitionId
        // becomes 0.
        return BetEvent(
            id = selection.matchId.toString(),
            isLive = selection.matchStatus == "live",
            labelSport = selection.sportLabel,
            sportId = selection.sportId.toInt(),
            combiLabel = selection.matchLabel,
            optionAndOdd = listOf(selection.contestant1, selection.contestant2),
            scoreboard =
                Scoreboard(
                    lightAlt =
                        EventScoreboard.LightAlt(
                            lightEventId = selection.matchId,
                            label = selection.matchLabel,
                            competitionLabel = selection.competitionLabel,
                            sportCode = (selection.sportCode ?: selection.sportId).findSportCode(),
                            hasLiveStreaming = selection.hasLiveStreaming.isTrue(),
                            contestant1Label = selection.contestant1,
                            contestant2Label = selection.contestant2,
                            contestant1ShortName = contestant1?.shortName ?: selection.contestant1,
                            contestant2ShortName = contestant2?.shortName ?: selection.contestant2,
                            startDateUtc = selection.matchDate,
                            contestant1Id = contestant1?.id,
                            contestant2Id = contestant2?.id,
                            hasContestant1Image = contestant1?.displayImage.isTrue(),
                            hasContestant2Image = contestant2?.displayImage.isTrue(),
                            endMarker = EndMarkerParser.fromSymbol(selection.matchStatus),
                            contester1ImageUrl = "",
                            contester2ImageUrl = "",
                        ),
                    fullEventData = scoreboardMapper.mapScoreboard(selection.scoreboard),
                ),
            matchDate = selection.matchDate?.time.orZero(),
            competitionId = selection.competitionId.orZero(),
        )
    }
}
