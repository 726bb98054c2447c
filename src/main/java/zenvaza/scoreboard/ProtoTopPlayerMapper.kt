/*
 * Converts a protobuf top-player message into the TopPlayer domain model. mapTopPlayer first
 * resolves the match date, then builds the scoreboard from the message's logo URLs and optional
 * live scoreboard, and finally copies the selection fields, turning the status enum into an
 * integer through mapStatus. Optional fields are checked with their has-methods, so absent values
 * become an empty first name or a null duration instead of protobuf defaults.
 */
package zenvaza.scoreboard

import app.collections2.ScoreboardMapper
import app.offering.market.ImageUrls
import app.offering.market.OfferingDateMapper
import app.sport.topplayer.TopPlayer
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.offering.access.api.PellaDexProto.TopPlayerMessage
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus
import com.jaldavex.offering.access.api.getValueIfPresent
import java.util.Date

class ProtoTopPlayerMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val jerseyBackgroundOverlayMapper: ImageUrls,
    private val offeringDateMapper: OfferingDateMapper
) {

    /**
     * Maps unspecified and unrecognized to 0, online to 1, suspended to 2 and closed to 3; the
     * when has no else branch, so adding an enum constant stops compilation until it is handled
     * here.
     */
    private fun mapStatus(status: SelectionStatus): Int {
        return when (status) {
            SelectionStatus.SELECTION_STATUS_UNSPECIFIED -> 0
            SelectionStatus.UNRECOGNIZED -> 0
            SelectionStatus.SELECTION_STATUS_ONLINE -> 1
            SelectionStatus.SELECTION_STATUS_SUSPENDED -> 2
            SelectionStatus.SELECTION_STATUS_CLOSED -> 3
        }
    }

    fun mapTopPlayer(topPlayerDto: TopPlayerMessage): TopPlayer {
        // If the date mapper returns null, the current time is used, so the scoreboard always has
        // a date.
        val startTime = offeringDateMapper.map(topPlayerDto.matchDateUtc)
            ?: Date()

        // Opponent ids stay null because logos arrive as URLs here; the live part is only mapped
        // when getValueIfPresent yields a value, otherwise it is null.
        val scoreboard =
            Scoreboard(
                EventScoreboard.Compact(
                    date = startTime,
                    opponent1Id = null,
                    opponent2Id = null,
                    homeLogoUrl = topPlayerDto.homeContestantLogoUrl,
                    awayLogoUrl = topPlayerDto.awayContestantLogoUrl
                ),
                topPlayerDto.getValueIfPresent()?.let { scoreboardMapper.toScoreboardData(it) }
            )

        return TopPlayer(
            sportId = topPlayerDto.sportId,
            competitionId = topPlayerDto.competitionId,
            eventId = topPlayerDto.eventId,
            selectionId = topPlayerDto.selection.selectionId,
            selectionName = topPlayerDto.selection.selectionName,
            marketId = topPlayerDto.selection.marketId,
            marketName = topPlayerDto.marketName,
            matchName = topPlayerDto.matchName,
            scoreboard = scoreboard,
            odds = topPlayerDto.selection.odds,
            status = mapStatus(topPlayerDto.selection.status),
            keys = topPlayerDto.selection.keysList,
            isLive = topPlayerDto.selection.isLive,
            isOutright = topPlayerDto.selection.isOutright,
            isCashoutable = topPlayerDto.selection.isCashoutable,
            isPelladexAvailable = topPlayerDto.selection.isPelladexAvailable,
            playerFirstname = if (topPlayerDto.hasPlayerFirstname()) topPlayerDto.playerFirstname else "",
            playerLastname = topPlayerDto.playerLastname,
            backgroundUrl = jerseyBackgroundOverlayMapper.backgroundImageUrl(topPlayerDto.competitionId),
            jerseyUrl = topPlayerDto.jerseyUrl,
            overlayUrl = jerseyBackgroundOverlayMapper.gradientImageUrl(topPlayerDto.competitionId),
            superSubDuration = if (topPlayerDto.selection.hasSuperSubDuration()) {
                // hasSuperSubDuration tells an unset field apart from its default value, so an
                // absent duration maps to null.
                topPlayerDto.selection.superSubDuration
            } else {
                null
            }
        )
    }
}
