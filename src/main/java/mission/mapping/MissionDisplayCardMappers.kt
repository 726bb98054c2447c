package mission.mapping

import app.mission.mapping.toMissionImages
import com.jaldavex.mission.dto.MissionDisplayCardDto
import com.jaldavex.mission.model.display.MissionDisplayCard

fun MissionDisplayCardDto.toMissionDisplayCard(): MissionDisplayCard {
    // A missing title or body becomes an empty string, and missing totalPlayers becomes 0. Absent
    // nested parts such as rankings stay null rather than becoming empty.
    return MissionDisplayCard(
        title = title ?: "",
        description = description?.text,
        body = body ?: "",
        ctaTitle = ctaTitle,
        ctaDeepLink = deeplink,
        progress = progress,
        quantity = quantity,
        leaderboardRanking = leaderboardRankings?.map { it.toLeaderboardRanking() },
        contentImage = contentImages?.toMissionImages(),
        leaderboardReward = reward?.toLeaderboardReward(),
        pendingLeaderboardPrize = prizePool?.toMissionPrizePool(),
        totalPlayers = totalPlayers ?: 0,
        isPending = pending,
        pendingLeaderboardDataImages = prize?.toChallengePrize()
    )
}
