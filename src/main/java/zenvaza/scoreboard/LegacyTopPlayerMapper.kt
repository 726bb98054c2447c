/*
 * Converts a top-player transfer object into the TopPlayer domain model, copying most fields
 * straight across and filling the scoreboard and image URLs through the two injected helpers. The
 * compact part of the scoreboard takes the match date and both contestant logo ids from the
 * object, while the live part comes from the scoreboard mapper.
 */
package zenvaza.scoreboard

import app.offering.market.ImageUrls
import app.scoreboard.mapper.ScoreboardMapper
import app.sport.topplayer.TopPlayer
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.feature.topplayers.data.api.dto.TopPlayerDto

/**
 * Both collaborators are held for the mapper's whole lifetime and used again on every call to map.
 */
class LegacyTopPlayerMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val jerseyBackgroundOverlayMapper: ImageUrls,
) {
    /**
     * The market id is always set to 0 and both logo URLs are left empty on this path; the jersey
     * image comes from the jersey id, while the background and overlay images are both keyed by
     * competition id.
     */
    fun map(dto: TopPlayerDto): TopPlayer {
        // When liveData is null, the scoreboard mapper is still called, with null, rather than
        // skipped, so its own handling of null decides the live part.
        return TopPlayer(
            sportId = dto.sportId,
            competitionId = dto.competitionId,
            eventId = dto.eventId,
            selectionId = dto.selectionId,
            selectionName = dto.selectionName,
            marketId = 0,
            marketName = dto.marketName,
            matchName = dto.matchName,
            scoreboard = Scoreboard(
                EventScoreboard.Compact(
                    date = dto.matchDate,
                    opponent1Id = dto.homeContestantLogoId.toLong(),
                    opponent2Id = dto.awayContestantLogoId.toLong(),
                    homeLogoUrl = "",
                    awayLogoUrl = "",
                ),
                scoreboardMapper.mapScoreboard(
                    dto.liveData?.scoreboard
                )),
            odds = dto.odds,
            status = dto.status,
            keys = dto.keys,
            isLive = dto.isLive,
            isOutright = dto.isOutright,
            isCashoutable = dto.isCashoutable,
            isPelladexAvailable = dto.isPelladexAvailable,
            playerFirstname = dto.playerFirstname,
            playerLastname = dto.playerLastname,
            backgroundUrl = jerseyBackgroundOverlayMapper.backgroundImageUrl(dto.competitionId),
            jerseyUrl = jerseyBackgroundOverlayMapper.jerseyImageUrl(dto.jerseyId),
            overlayUrl = jerseyBackgroundOverlayMapper.gradientImageUrl(dto.competitionId),
            superSubDuration = dto.superSubDuration
        )
    }
}
