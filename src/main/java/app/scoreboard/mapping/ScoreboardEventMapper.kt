/*
 * Turns a protobuf combination message into the domain VelvaRo. Its scoreboard has two parts: an
 * event header built from the proto's competition and first two contestants, and live score data
 * mapped only when getAmountIfPresent returns a value. Injected mappers handle the contestants,
 * the score data and the match date. The date is resolved once and passed to both the domain
 * object and the event header, so the two always agree.
 */
package app.scoreboard.mapping

import app.collections2.ScoreboardMapper
import app.contestant.mapper.ContestantMapper
import app.offering.market.OfferingDateMapper
import app.parse.findSportCode
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.getAmountIfPresent
import com.jaldavex.sdk.extension.isTrue
import velvaro.VelvaRo
import velvaro.VelvaRoSelection
import java.util.Date

class ScoreboardEventMapper(
    private val contestantMapper: ContestantMapper,
    private val scoreboardMapper: ScoreboardMapper,
    private val offeringDateMapper: OfferingDateMapper
) {
    /**
     * Only the first two contestants are read. With a shorter or null list, the missing side's
     * name, short name and id stay null. Live TV is read only when the field is explicitly set.
     * The competition logo shows when that flag is true or a logo URL exists.
     */
    private fun PellaDexProto.VelvaRoProto.toEventScoreboard(matchDate: Date): EventScoreboard.Full {
        val contestant1 = contestantsList?.getOrNull(0)
        val contestant2 = contestantsList?.getOrNull(1)
        // The logo ratio is fixed, since this proto carries no such value here. Logo fields become
        // empty strings when the proto has no value set.
        return EventScoreboard.Full(
            eventName = matchName,
            liveTV = competition.takeIf { it.hasIsLiveTv() }?.isLiveTv.isTrue(),
            logoRatio = 0.0,
            competitionName = competition.name,
            sportEnum = competition.sport.code.findSportCode(),
            opponent1 = contestant1?.name,
            opponent2 = contestant2?.name,
            opponent1ShortName = contestant1?.shortName,
            opponent2ShortName = contestant2?.shortName,
            eventId = matchId,
            date = matchDate,
            competitionId = competition.id,
            displayCompetitionLogo = competition.takeIf { it.hasIsLiveTv() }?.isLiveTv.isTrue() || competition.hasLogoUrl(),
            opponent1Id = contestant1?.id,
            opponent1DisplayImage = contestant1?.displayImage.isTrue(),
            opponent2Id = contestant2?.id,
            opponent2DisplayImage = contestant2?.displayImage.isTrue(),
            homeLogoUrl = contestant1?.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty(),
            awayLogoUrl = contestant2?.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty(),
            competitionLogoUrl = competition.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty()
        )
    }

    /**
     * Flags, keys, status and selection identifiers come from the details submessage, while the
     * market name and id come from the outer message. Status is the enum's raw number, and isLive
     * is copied as is.
     */
    private fun PellaDexProto.VelvaRoSelectionProto.toSelection(): VelvaRoSelection {
        val sel = this
        val details = sel.details
        return VelvaRoSelection(
            isPelladexEligible = details.isPelladexEligible.isTrue(),
            isPeltaRix = details.isPeltaRix.isTrue(),
            isCashoutable = details.isCashoutable.isTrue(),
            isEligibleBoost = details.isEligibleBoost.isTrue(),
            isOutright = details.isOutright.isTrue(),
            keys = details.keysList ?: listOf<String>(),
            status = details.statusValue,
            selectionName = details.selectionName,
            selectionId = details.selectionId,
            marketName = sel.marketName,
            marketId = sel.marketId,
            isLive = details.isLive
        )
    }

    /**
     * Contestants are mapped from the full list here, independently of the two-contestant header.
     */
    fun toDomain(serviceModel: PellaDexProto.VelvaRoProto): VelvaRo {
        // With no amount, the scoreboard data stays null and only the event header is filled.
        val amount = getAmountIfPresent(serviceModel)
        val scoreboardData = amount?.let {
            scoreboardMapper.toScoreboardData(it)
        }
        // If the date mapper yields null, the current time is used for both the VelvaRo and its
        // header.
        val matchDate = offeringDateMapper.toDate(serviceModel.getMatchDateUtc()) ?: Date()
        return VelvaRo(
            id = serviceModel.id.toString(),
            competitionId = serviceModel.competition.id,
            competitionName = serviceModel.competition.name,
            computedOdds = serviceModel.computedOdds,
            contestants = serviceModel.contestantsList?.map { item -> contestantMapper.toContestant(item) } ?: listOf<Any>(),
            isLive = serviceModel.isLive,
            matchDate = matchDate,
            matchId = serviceModel.matchId,
            matchName = serviceModel.matchName,
            selectionsInfos = serviceModel.selectionsList.map { it.toSelection() },
            sportId = serviceModel.competition.sport.code,
            scoreboard = Scoreboard(
                event = serviceModel.toEventScoreboard(matchDate = matchDate),
                data = scoreboardData
            )
        )
    }
}
