/*
 * Turns domain leaderboard models into view states for the header, the ranked list, the
 * around-player bottom sheet and the rules sections. Each public method reads one Leaderboard or
 * LeaderboardRank and returns a new view state, and the class keeps no state between calls. List
 * rows and sheet rows both go through mapListItem, so rank styling is the same in both places. The
 * CacheResult passed alongside them sets the arrows on the current player's row. Rules go through
 * the injected rules converter, rewards through the reward mapper, and positions and scores
 * through the number formatter.
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.core.challenge.ui.rules.RulesItemViewState
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRange
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverter
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesInformation
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesInformationReward
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesViewState
import com.jaldavex.feature.leaderboard.ui.header.LeaderboardHeaderViewState
import com.jaldavex.feature.leaderboard.ui.header.TimerState
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardInformationViewState
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardPositionViewState
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankSpecs
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankType
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankViewState
import com.jaldavex.feature.leaderboard.ui.positionbottomsheet.LeaderboardPositionBottomSheetItemViewState
import com.jaldavex.feature.leaderboard.ui.positionbottomsheet.LeaderboardPositionBottomSheetViewState
import com.jaldavex.sdk.helpers.NumberFormatter
import config.ResourceIds
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import leaderboard.domain.CacheResult
import model.Leaderboard
import model.LeaderboardRank
import model.LeaderboardStatus
import leaderboard.rules.LeaderboardRulesReminderViewState
import state.LegacyVisibilityState
import state.StringResource

class LeaderboardUiMapper @Inject constructor(
    private val numberFormatter: NumberFormatter,
    private val rulesConverter: LeaderboardRulesConverter,
    private val rewardsConverter: LeaderboardRewardMapper,
) {

    /**
     * Picks the header timer from the status, and for STARTED it reads endDate as a millisecond
     * count wrapped in a Duration. The when has no else branch, so a new LeaderboardStatus value
     * stops compilation until it gets a branch here.
     */
    private fun mapHeaderState(domain: Leaderboard): TimerState =
        when (domain.status) {
            LeaderboardStatus.STARTED ->
                TimerState.InProgress(
                    endTime = domain.endDate.toDuration(DurationUnit.MILLISECONDS),
                )

            LeaderboardStatus.EXPIRED ->
                TimerState.Expired

            LeaderboardStatus.FINISHED ->
                TimerState.Finished
        }

    /**
     * Chooses one of three short labels by size. Below 1,000 the label gets the raw count. Below
     * 1,000,000 it gets the count divided by 1,000 with at most one decimal, and above that the
     * count divided by 1,000,000. Example: 999 gives the first label with 999, 12_345 gives the
     * second with "12.3", and 2_500_000 gives the third with "2.5".
     */
    private fun toCountText(
        count: Int,
    ): StringResource =
        when {
            count < 1_000 -> StringResource.Singular(
                id = R.string.challenge_participants_count_label_short_1,
                formatArgs = listOf(count),
            )

            count < 1_000_000 -> StringResource.Singular(
                id = R.string.challenge_participants_count_label_short_2,
                formatArgs = listOf(formatScaled(count, 100f)),
            )

            else -> StringResource.Singular(
                id = R.string.challenge_participants_count_label_short_3,
                formatArgs = listOf(formatScaled(count, 100_000f)),
            )
        }

    /**
     * Divides by f, drops the remainder, then divides by 10, so the result is num/(f*10) cut to
     * tenths rather than rounded. For example, 12_399 with f 100 gives 123.99, then 123, then
     * 12.3. A zero tenths digit is hidden: 12_000 gives 12.0, hasFraction is false and the text is
     * "12". The decimal separator follows the device's default locale.
     */
    private fun formatScaled(
        num: Int,
        f: Float,
    ): String {
        val scaledDecimal = ((num / f).toInt().toFloat() / 10)
        val hasFraction = abs(scaledDecimal.toInt() - scaledDecimal) >= 0.1
        return NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            minimumFractionDigits = if (hasFraction) 1 else 0
            maximumFractionDigits = 1
            roundingMode = RoundingMode.HALF_DOWN
        }.format(scaledDecimal)
    }

    /**
     * Builds the header for loaded data, so isLoadingVisible is always false. A null playerCount
     * counts as 0 and hides the count, but the count text is still built while it is hidden. The
     * help button shows only while the status is STARTED.
     */
    fun mapHeader(
        domain: Leaderboard,
    ): LeaderboardHeaderViewState =
        LeaderboardHeaderViewState(
            isLoadingVisible = false,
            identifier = domain.identifier,
            headerBackground = domain.image,
            timer = mapHeaderState(domain),
            isPlayerCountVisible = when (domain.status) {
                LeaderboardStatus.STARTED -> (domain.playerCount ?: 0) > 0
                else -> false
            },
            playerCount = toCountText(domain.playerCount ?: 0),
            isHelpButtonVisible = domain.status == LeaderboardStatus.STARTED,
            title = domain.title,
        )

    /**
     * Puts a divider above each row except the first row, the current player's row and the row
     * right after it, so no line touches the player's row. Example: ranks A, B (current), C, D
     * give dividers false, false, false, true.
     */
    fun mapPositionBottomSheet(
        domain: Leaderboard,
        playerPosition: CacheResult,
    ): LeaderboardPositionBottomSheetViewState =
        LeaderboardPositionBottomSheetViewState(
            itemsViewStates =
            domain.ranks.mapIndexed { index, rank ->
                val showDivider =
                    index > 0 &&
                        !rank.isCurrentPlayer &&
                        domain.ranks.getOrNull(index - 1)?.isCurrentPlayer != true
                LeaderboardPositionBottomSheetItemViewState(
                    rankingViewState = mapListItem(rank, playerPosition),
                    isTopDividerVisible = showDivider,
                )
            },
        )

    /**
     * Builds one rank row. Only the current player's row uses the ALT type and can show arrows:
     * playerPosition.before sets the up arrow and after sets the down arrow. Other rows never show
     * arrows. username holds the formatted position and rank holds the formatted score, and both
     * are reused below as the identifier, the label text and the points arguments.
     */
    fun mapListItem(
        domain: LeaderboardRank,
        playerPosition: CacheResult,
    ): LeaderboardRankViewState {
        val username: String = numberFormatter.format(domain.position)
        val rank: String = numberFormatter.format(domain.score)
        val showBorder: Boolean = if (domain.isCurrentPlayer) playerPosition.before else false
        val showLabel: Boolean = if (domain.isCurrentPlayer) playerPosition.after else false
        return LeaderboardRankViewState(
            identifier = username,
            specs =
            LeaderboardRankSpecs(type = if (domain.isCurrentPlayer) LeaderboardRankType.ALT else LeaderboardRankType.DEFAULT),
            positionViewState =
            when (domain.position) {
                // Position 0 shows "-" and hides both arrows, even on the current player's row.
                0L ->
                    LeaderboardPositionViewState.Label(
                        isUpArrowVisible = false,
                        isDownArrowVisible = false,
                        text = "-",
                    )

                // Positions 1 to 3 show a cup icon instead of the number. Any other position falls
                // to the label branch, which shows the formatted position.
                1L ->
                    LeaderboardPositionViewState.Cup(
                        isUpArrowVisible = showBorder,
                        isDownArrowVisible = showLabel,
                        cupResId = R.drawable.ic_first_place,
                    )

                2L ->
                    LeaderboardPositionViewState.Cup(
                        isUpArrowVisible = showBorder,
                        isDownArrowVisible = showLabel,
                        cupResId = R.drawable.ic_second_place,
                    )

                3L ->
                    LeaderboardPositionViewState.Cup(
                        isUpArrowVisible = showBorder,
                        isDownArrowVisible = showLabel,
                        cupResId = R.drawable.ic_third_place,
                    )

                else ->
                    LeaderboardPositionViewState.Label(
                        isUpArrowVisible = showBorder,
                        isDownArrowVisible = showLabel,
                        text = username,
                    )
            },
            playerName =
            domain.name,
            points =
            StringResource.Plural(
                id = R.plurals.leaderbord_challenge_list_score,
                count = domain.score.toInt(),
                formatArgs = listOf(rank, rank),
            ),
            informationViewState =
            when {
                // Branch order sets priority. Rewards come first, then the zero-score text for the
                // current player, then the remainingPositions count for the current player, and
                // otherwise nothing. So a current player with rewards and a score of 0 sees the
                // rewards, and other players see only rewards or nothing.
                domain.rewards.isNotEmpty() ->
                    LeaderboardInformationViewState.Rewards(
                        value =
                        rewardsConverter.toViewState(
                            rewards = domain.rewards,
                        ),
                    )

                domain.score == 0L && domain.isCurrentPlayer ->
                    LeaderboardInformationViewState.Label(
                        text =
                        StringResource.Singular(
                            id = R.string.leaderboard_no_score_you,
                        ),
                    )

                domain.remainingPositions > 0 && domain.isCurrentPlayer ->
                    LeaderboardInformationViewState.Label(
                        text =
                        StringResource.Plural(
                            id = R.plurals.leaderboard_no_score_update,
                            count = domain.remainingPositions,
                            formatArgs = listOf(domain.remainingPositions),
                        ),
                    )

                else ->
                    LeaderboardInformationViewState.InformationNone
            },
        )
    }

    fun mapListItems(
        domains: List<LeaderboardRank>,
        playerPosition: CacheResult,
    ): List<LeaderboardRankViewState> =
        domains.map { domain -> mapListItem(domain, playerPosition) }

    /**
     * Copies dates and details into the rules converter's input. A null conditionRewards becomes
     * an empty list. A condition whose rewards list is empty is dropped, because ifEmpty turns it
     * into null and mapNotNull skips it.
     */
    fun mapRules(
        domain: Leaderboard,
    ): LeaderboardRulesViewState =
        rulesConverter.toViewState(
            information =
            LeaderboardRulesInformation(
                startDateTime = domain.startDate,
                endDateTime = domain.endDate,
                rules = domain.details.rules,
                event = domain.details.event,
                betType = domain.details.betType,
                maximumReward = domain.details.maximumReward,
                minimumOdds = domain.details.minimumOdds,
                minimumStake = domain.details.minimumStake,
                minimumSelection = domain.details.minimumSelection,
                rewardsWithRank = domain.details.conditionRewards?.mapNotNull { reward ->
                    reward
                        .rewards
                        .ifEmpty { null }
                        ?.let {
                            LeaderboardRulesInformationReward(
                                range = LeaderboardRange(
                                    from = reward.range.from,
                                    to = reward.range.to,
                                ),
                                rewards = it,
                            )
                        }
                } ?: emptyList(),
            ),
        )

    /**
     * Builds the rules reminder, which is visible only while the status is STARTED. Items come in
     * a fixed order, boosted odds then event, and each appears only when its detail is non-null,
     * so the list holds zero to two items. Both strings are shown as given through
     * StringResource.Raw.
     */
    fun mapRulesSection(
        domain: Leaderboard,
        isHidden: Boolean,
    ): LegacyVisibilityState<LeaderboardRulesReminderViewState> =
        LegacyVisibilityState(
            visible = domain.status == LeaderboardStatus.STARTED,
            data = LeaderboardRulesReminderViewState(
                identifier = domain.identifier,
                isExpanded = isHidden,
                itemViewStates = listOfNotNull(
                    domain.details.boostedOdds?.let {
                        RulesItemViewState(
                            ResourceIds.ic_boosted_odds,
                            R.string.leaderboard_rules_boosted_odds,
                            StringResource.Raw(it),
                        )
                    },
                    domain.details.event?.let {
                        RulesItemViewState(
                            ResourceIds.ic_hot_bet,
                            R.string.leaderboard_rules_hot_bet,
                            StringResource.Raw(it),
                        )
                    },
                ),
            ),
        )
}
