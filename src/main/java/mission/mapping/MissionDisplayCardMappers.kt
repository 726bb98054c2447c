/*
 * Maps a mission card transfer object to its display model, passing rankings, images, reward,
 * prize pool and prize to their own mappers.
 */
package mission.mapping

import app.mission.mapping.toMissionImages
import com.jaldavex.mission.dto.MissionDisplayCardDto
import com.jaldavex.mission.model.display.MissionDisplayCard

fun MissionDisplayCardDto.toMissionDisplayCard(): MissionDisplayCard {
    // Missing title, body and total players fall back to empty text or zero, while absent nested
    // lists and objects stay null.
    return MissionDisplayCard(
        title = title ?: "",
        previousTitle = previous?.title,
        body = body ?: "",
        ctaTitle = ctaTitle,
        deeplink = deeplink,
        progress = progress,
        quantity = quantity,
        leaderboardRankings = leaderboardRankings?.map { it.toLeaderboardRanking() },
        contentImages = contentImages?.toMissionImages(),
        reward = reward?.toLeaderboardReward(),
        prizePool = prizePool?.toMissionPrizePool(),
        totalPlayers = totalPlayers ?: 0,
        pending = pending,
        prize = prize?.toChallengePrize()
    )
}
