/*
 * Turns mission display data into small text states, using an Android Context to look up strings.
 * toRankingState finds the current user's leaderboard entry and builds a rank line from it.
 * toClaimableState picks the claimable description resource and decides whether it is visible.
 */
package com.jaldavex.mission.ui

import android.content.Context
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.display.MissionDisplayCard
import state.LegacyVisibilityState
import state.StringResource

class MissionCardStateMapper(
    private val context: Context,
) {

    fun toRankingState(card: MissionDisplayCard?): LegacyVisibilityState<AnnotatedStringState> {
        // Int.MIN_VALUE stands for "no value". A null card, or no leaderboard entry with isMe set,
        // leaves rank at that value, which hides the text.
        val totalPlayers = card?.totalPlayers ?: Int.MIN_VALUE
        val rank = card?.leaderboardRankings
            ?.find { it.isMe }
            ?.rank
            ?: Int.MIN_VALUE
        val shouldShowRank = rank != Int.MIN_VALUE
        val rankString = (if (!shouldShowRank) {
            ""
        } else if (rank != 1) {
            context.getString(
                MissionStrings.leaderboardRankPosition,
                rank,
                totalPlayers
            )
        } else {
            context.getString(MissionStrings.leaderboardRankFirst)
        }).let { AnnotatedStringState(it) }

        return LegacyVisibilityState(shouldShowRank, rankString)
    }

    fun toClaimableState(claimables: List<Claimable>): LegacyVisibilityState<StringResource> {
        // The text is visible only when at least one claimable is a Gift. It switches to the
        // rewards description as soon as any non-gift is present, e.g. Gift plus Freebet is
        // visible with the rewards text.
        val isMysteryGift = claimables.any { it is Claimable.Gift }
        val stringResource = if (claimables.any { it !is Claimable.Gift }) {
            MissionStrings.claimableRewardsDescription
        } else {
            MissionStrings.claimableGiftsDescription
        }
        return LegacyVisibilityState(
            visible = isMysteryGift,
            data = StringResource.Singular(id = stringResource),
        )
    }
}
