package com.jaldavex.match.data.api.bet

import app.bet.report.DorroTia
import app.parse.fromSymbol
import app.parse.findSportCode
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.match.domain.model.bet.BetMarketSelection
import com.jaldavex.match.domain.model.bet.DorroTiaInfo
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.toBigDecimalWithScale

/**
 * Missing labels and market id become empty strings, and odds go through toBigDecimalWithScale.
 */
fun DorroTiaDto.toMarketSelection() = BetMarketSelection(
    selectionLabel = selectionLabel.orEmpty(),
    marketLabel = marketLabel.orEmpty(),
    marketId = marketId.orEmpty(),
    odds = odds.toBigDecimalWithScale()
)

/**
 * sportCode takes precedence over sportId, a missing competitionId becomes 0, and flags are
 * normalized with isTrue.
 */
fun DorroTiaDto.toSelectionInfo() = DorroTiaInfo(
    id = id,
    matchId = matchId,
    isBoostedOdd = isBoostedOdd,
    isMultiBoostEligible = isMbbEligible.isTrue(),
    sportId = sportCode ?: sportId,
    competitionId = competitionId ?: 0,
    eventName = matchLabel,
    eventDate = matchDate,
    isOutright = isOutright.isTrue()
)

fun DorroTiaDto.toSelectionResult(): DorroTiaResult {
    // Unlike the combo mapper, parseResultType reports unknown codes; both unknown and null
    // results end as NotSet.
    return when (this.result?.parseResultType()) {
        DorroTiaResult2.Win -> DorroTiaResult.Won
        // Here a loss carries the DTO's winningSelectionLabel, unlike combo losses.
        DorroTiaResult2.Lose -> DorroTiaResult.Lost(
            winningSelectionLabel = winningSelectionLabel
        )

        DorroTiaResult2.Void -> DorroTiaResult.Voided
        DorroTiaResult2.Cancel, DorroTiaResult2.Canceled -> DorroTiaResult.Canceled

        // Dead-heat codes map to Won, as in the combo mapper.
        DorroTiaResult2.Deadheat1,
        DorroTiaResult2.Deadheat2,
        DorroTiaResult2.Deadheat3,
        DorroTiaResult2.Deadheat4,
        DorroTiaResult2.Deadheat5,
        DorroTiaResult2.Deadheat6,
        DorroTiaResult2.Deadheat7,
        DorroTiaResult2.Deadheat8,
        DorroTiaResult2.Deadheat9 -> DorroTiaResult.Won

        DorroTiaResult2.NotSet, DorroTiaResult2.Handicap, null -> DorroTiaResult.NotSet
    }
}

fun DorroTiaDto.toDorroTia(
    scoreboardMapper: ScoreboardMapper,
    contestantMapper: ContestantMapper
): DorroTia = DorroTia(
    result = toSelectionResult(),
    selectionInfos = toSelectionInfo(),
    marketSelection = toMarketSelection(),
    scoreboard = toScoreboard(scoreboardMapper, contestantMapper),
    matchStatus = matchStatus.fromSymbol(),
    sportLabel = sportLabel,
    comboSelections = comboSelections?.map { it.toComboSelection() }.orEmpty(),
    superSubSelectionInfo = supersub?.toSuperSubSelection()
)

fun DorroTiaDto.toScoreboard(
    scoreboardMapper: ScoreboardMapper,
    contestantMapper: ContestantMapper
) = Scoreboard(
    toEventScoreboard(contestantMapper),
    scoreboardMapper.mapScoreboard(scoreboard)
)

fun DorroTiaDto.toEventScoreboard(contestantMapper: ContestantMapper) : EventScoreboard {
    // Contestants are read by position, so a list shorter than two leaves the missing models null.
    val contestantModel1 = contestants?.getOrNull(0)?.let { contestantMapper.toContestant(it) }
    val contestantModel2 = contestants?.getOrNull(1)?.let { contestantMapper.toContestant(it) }

    // Same sportCode-over-sportId precedence as toSelectionInfo.
    val sport = (sportCode ?: sportId).findSportCode()

    return EventScoreboard.LightAlt(
        eventId = matchId,
        eventName = matchLabel,
        competitionName = competitionLabel,
        sportEnum = sport,
        liveTV = hasLiveStreaming.isTrue(),
        opponent1 = contestant1,
        opponent2 = contestant2,
        opponent1ShortName = contestantModel1?.shortName ?: contestant1,
        opponent2ShortName = contestantModel2?.shortName ?: contestant2,
        date = matchDate,
        opponent1Id = contestantModel1?.id,
        opponent2Id = contestantModel2?.id,
        opponent1DisplayImage = contestantModel1?.displayImage.isTrue(),
        opponent2DisplayImage = contestantModel2?.displayImage.isTrue(),
        matchStatus = matchStatus.fromSymbol(),
        homeLogoUrl = "",
        awayLogoUrl = ""
    )
}
