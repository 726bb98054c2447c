package mission.card

import com.jaldavex.feature.leaderboard.ui.LeaderboardMedal

/**
 * What a mission ranking row shows between its arrows: a text rank, or a medal for ranks 1 to 3.
 */
sealed interface RankIndicator {

    /**
     * "-" stands in for a missing rank.
     */
    data class Text(val text: String = "-") : RankIndicator

    data class Medal(val medal: LeaderboardMedal) : RankIndicator
}
