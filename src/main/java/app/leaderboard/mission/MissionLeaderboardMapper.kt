/*
 * Turns a Mission into the leaderboard card view state for the logged-in user. It picks the user's
 * own ranking row and chooses a labeled or a rewarded variant. updateRankingStatus turns the rank
 * into a medal or text indicator and sets the up and down arrows by comparing the rank with the
 * entry in LeaderboardLastKnownPositionStore. It then saves the current rank with a fresh
 * two-minute expiry, so every mapping call both reads and writes that shared store.
 */
package app.leaderboard.mission

import app.providers2.StringResolver
import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.feature.leaderboard.ui.LeaderboardMedal
import com.jaldavex.mission.MissionStringRes
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.manager.LeaderboardLastKnownPositionStore
import com.jaldavex.mission.model.LeaderboardRanking
import com.jaldavex.mission.model.Mission
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.user.SessionManager
import javax.inject.Inject
import mission.card.LeaderboardLastKnownPosition
import mission.card.MissionListPositionViewState
import mission.card.MissionListRankingLabeledViewState
import mission.card.MissionListRankingRewardedViewState
import mission.card.MissionListRankingViewState
import mission.card.RankIndicator
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class MissionLeaderboardMapper @Inject constructor(
    private val lastKnownPositionManager: LeaderboardLastKnownPositionStore,
    private val userManager: SessionManager,
    private val resourceProvider: StringResolver,
    private val nowProvider: Clock,
    private val rewardsConverter: LeaderboardRewardMapper,
) {

    /**
     * Fallback for a mission with no row for the user: a "-" rank, zero points and the zero-score
     * label, since formatPositionLabel(0, 0) takes the score == 0 branch. It is built once at
     * construction; the name is filled in on each call.
     */
    private val initialState = MissionListRankingLabeledViewState(
        position = MissionListPositionViewState(
            rank = RankIndicator.Text("-"),
        ),
        points = formatPointsLabel(0),
        label = formatPositionLabel(0, 0),
    )

    /**
     * A zero score always gives the zero-score text, whatever remainingRanks is; otherwise
     * remainingRanks is both the plural quantity and the format argument, so 3 picks the plural
     * form and shows 3.
     */
    private fun formatPositionLabel(score: Int, remainingRanks: Int): String {
        return when {
            score == 0 -> { resourceProvider.getString(MissionStrings.ZERO_SCORE_LABEL) }
            else -> {
                resourceProvider.getQuantityString2(
                    MissionStringRes.REMAINING_RANKS,
                    remainingRanks,
                    remainingRanks,
                )
            }
        }
    }

    private fun formatPointsLabel(points: Int): String =
        "$points ${resourceProvider.getString(MissionStrings.POINTS_UNIT)}"

    private fun updateRankingStatus(
        mission: Mission,
        rank: Int,
        score: Int,
    ): MissionListPositionViewState {

        // Int.MAX_VALUE (set when the rank is null) or a zero score shows "-"; ranks 1 to 3 get
        // medals and any other rank shows its number.
        val position: RankIndicator = when {
            rank != Int.MAX_VALUE && score != 0 -> when (rank) {
                1 -> RankIndicator.Medal(LeaderboardMedal.GOLD)
                2 -> RankIndicator.Medal(LeaderboardMedal.SILVER)
                3 -> RankIndicator.Medal(LeaderboardMedal.BRONZE)
                else -> RankIndicator.Text(text = "$rank")
            }

            else -> RankIndicator.Text(text = "-")
        }

        // Read before storePosition overwrites it, so the comparison uses the state left by the
        // previous call for this mission.
        val lastKnownPosition =
            lastKnownPositionManager.findLastKnownPosition(mission.identifier)

        val nowTime = nowProvider.now().time
        // An expired or differing entry recomputes the arrow from the move: stored 8, now 5 gives
        // up, since 5 is in 1 until 8; a stored Int.MAX_VALUE also counts as moving up. A matching
        // unexpired entry reuses its flags. Because each call renews the expiry, an arrow lasts
        // until two minutes pass without a call. After that both flags come out false, because the
        // rank equals the stored position.
        val shouldDisplayUpArrow = when {
            rank == Int.MAX_VALUE || score == 0 -> false
            lastKnownPosition.isExpired(nowTime) || lastKnownPosition.position != rank ->
                (rank in 1 until lastKnownPosition.position)
            else -> lastKnownPosition.isUpArrowVisible
        }

        // Mirrors the up-arrow rule: a higher number than the stored one means the user dropped,
        // for example stored 2 and now 6.
        val shouldDisplayDownArrow =
            when {
                rank == Int.MAX_VALUE || score == 0 -> false
                lastKnownPosition.isExpired(nowTime) || lastKnownPosition.position != rank ->
                    (rank > lastKnownPosition.position)
                else -> lastKnownPosition.isDownArrowVisible
            }

        // Time in milliseconds after which the stored position is considered expired
        val expiredTime =
            (nowTime.milliseconds + LAST_KNOWN_POSITION_EXPIRATION_DELAY_IN_MINUTES.minutes)
                .toLong(DurationUnit.MILLISECONDS)

        // Every call overwrites the entry, including unranked results stored as Int.MAX_VALUE with
        // both arrows off. With now at 1,000,000 ms, the new entry expires after 1,120,000 ms.
        lastKnownPositionManager.storePosition(
            missionId = mission.identifier,
            position = rank,
            upArrowVisible = shouldDisplayUpArrow,
            downArrowVisible = shouldDisplayDownArrow,
            expiredTime = expiredTime,
        )

        return MissionListPositionViewState(
            isUpArrowVisible = shouldDisplayUpArrow,
            rank = position,
            isDownArrowVisible = shouldDisplayDownArrow,
        )
    }

    /**
     * Empty string when there is no logged-in session, user or first name.
     */
    private fun getUserName(): String =
        userManager.loggedInSession?.user?.firstName.orEmpty()

    /**
     * An entry with no expiry time counts as expired, so its stored arrow flags are never reused.
     */
    private fun LeaderboardLastKnownPosition.isExpired(nowTime: Long): Boolean =
        expiredTime == null || nowTime > expiredTime

    /**
     * True for an empty list or one made only of Freebet rewards whose amount equals 0.0; any
     * other reward type or a non-zero freebet selects the rewarded variant.
     */
    private fun LeaderboardRanking.hasNoRewards(): Boolean =
        rewards.isEmpty() || rewards.all { it is LeaderboardReward.Freebet && it.amount.equals(0.0) }

    /**
     * Uses the first ranking flagged isMe; a null display, card or rankings list, or no such row,
     * falls back to initialState with the user's name.
     */
    fun toLeaderboardState(mission: Mission): MissionListRankingViewState {
        val ranking = mission.display?.card
            ?.leaderboardRankings
            ?.find { it.isMe }
        return if (ranking != null) {
            // Missing rank and score become Int.MAX_VALUE and 0, which updateRankingStatus treats
            // as unranked.
            val rank = ranking.rank ?: Int.MAX_VALUE
            val score = ranking.score ?: 0

            // Runs before the variant is chosen, so the stored position is updated for both
            // variants.
            val displayPosition = updateRankingStatus(mission, rank, score)

            val name = getUserName()
            val points = formatPointsLabel(score)

            if (ranking.hasNoRewards()) {
                val label = formatPositionLabel(score, ranking.remainingRanks)
                MissionListRankingLabeledViewState(
                    position = displayPosition,
                    name = name,
                    points = points,
                    label = label,
                )
            } else {
                MissionListRankingRewardedViewState(
                    position = displayPosition,
                    name = name,
                    points = points,
                    rewards = rewardsConverter.toViewState(ranking.rewards),
                )
            }
        } else {
            initialState.copy(name = getUserName())
        }
    }

    companion object {
        /**
         * How long a stored arrow state stays reusable after it was last written; converted to
         * milliseconds in updateRankingStatus.
         */
        private const val LAST_KNOWN_POSITION_EXPIRATION_DELAY_IN_MINUTES = 2L
    }
}
