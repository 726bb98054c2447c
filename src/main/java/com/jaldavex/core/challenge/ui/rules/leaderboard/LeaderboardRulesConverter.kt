/*
 * Maps LeaderboardRulesInformation into the leaderboard rules screen state: a fixed two-tab row, a
 * conditions list and a rewards list. The conditions list starts with a date row from
 * RulesDateConverter and then adds one row for each non-null optional field, in a fixed order,
 * formatting odds and stakes first. The rewards list turns each ranked reward into a rank badge
 * plus rewards built by LeaderboardRewardMapper. toViewState is the only public entry point, and
 * no state is kept between calls.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.core.challenge.ui.rules.RulesDateConverter
import com.jaldavex.core.challenge.ui.rules.RulesItemViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import icons.ResourceIds
import kotlinx.collections.immutable.persistentListOf
import state.StringResource
import strings.StringIds

class LeaderboardRulesConverter(
    private val rulesDateConverter: RulesDateConverter,
    private val currencyFormatter: CurrencyFormatter,
    private val rewardsConverter: LeaderboardRewardMapper,
) {

    fun toViewState(information: LeaderboardRulesInformation): LeaderboardRulesViewState =
        LeaderboardRulesViewState(tabRowViewState = TabRowViewState(buildTabs()), conditionsItemViewStates = buildRulesItems(information), rewardsRulesItemViewStates = buildRewardItems(information))

    /**
     * Tab indexes come from LeaderboardRuleSection ordinals, so reordering that enum changes which
     * index each tab reports.
     */
    private fun buildTabs() =
        persistentListOf(
            TabItem.Resource(
                index = LeaderboardRuleSection.CONDITIONS.ordinal,
                titleResource = StringIds.rules_conditions_tab,
            ),
            TabItem.Resource(index = LeaderboardRuleSection.REWARDS.ordinal, titleResource = StringIds.rules_rewards_tab),
        )

    /**
     * listOfNotNull drops the row for every absent field, so the list holds the date row plus zero
     * to seven more; for example, if only rules and minimumStake are set, the rows are date, rules
     * and stake.
     */
    private fun buildRulesItems(information: LeaderboardRulesInformation): List<RulesItemViewState> =
        listOfNotNull(
            dateItem(information),
            information.rules?.let { RulesItemViewState(icon = ResourceIds.ic_book, title = StringIds.rules_title, description = it.rawText()) },
            information.event?.let { RulesItemViewState(icon = ResourceIds.ic_football, title = StringIds.rules_event_title, description = it.rawText()) },
            information.betType?.let { RulesItemViewState(icon = ResourceIds.ic_bet_type, title = StringIds.rules_bet_type_title, description = it.rawText()) },
            information.maximumReward?.let {
                RulesItemViewState(icon = ResourceIds.ic_cash_out, title = StringIds.rules_maximum_reward_title, description = it.rawText())
            },
            information.minimumOdds?.let {
                // Odds go through OddsFormatter.formatAmount, stakes go through the currency
                // formatter with two decimals, and the selection count is shown as a plain
                // integer.
                RulesItemViewState(icon = ResourceIds.ic_cup, title = StringIds.rules_minimum_odds_title, description = OddsFormatter.formatAmount(it).rawText())
            },
            information.minimumStake?.let {
                RulesItemViewState(
                    icon = ResourceIds.ic_wallet,
                    title = StringIds.rules_minimum_stake_title,
                    description = currencyFormatter.formatAmount(AmountFormat.TWO_DECIMALS, it).rawText(),
                )
            },
            information.minimumSelection?.let {
                RulesItemViewState(icon = ResourceIds.ic_add, title = StringIds.rules_minimum_selection_title, description = it.toString().rawText())
            },
        )

    private fun buildRewardItems(information: LeaderboardRulesInformation): List<LeaderboardRulesRewardItemViewState> =
        information.rewardsWithRank.map { reward ->
            val (rankStart, rankEnd) = Pair(reward.range.from, reward.range.to)
            // A single-place range gets a medal icon for places 1 to 3 and its number for any
            // other place; a wider range shows both ends, so from 4 to 10 gives "4 - 10".
            val rank =
                if (rankStart == rankEnd) {
                    when (rankStart) {
                        1 -> LeaderboardRankViewState.Resource(ResourceIds.ic_rank_first)
                        2 -> LeaderboardRankViewState.Resource(ResourceIds.ic_rank_second)
                        3 -> LeaderboardRankViewState.Resource(ResourceIds.ic_rank_third)
                        else -> LeaderboardRankViewState.Raw(rankStart.toString())
                    }
                } else {
                    LeaderboardRankViewState.Raw("$rankStart - $rankEnd")
                }
            // Rewards keep their input order, and each reward's list is converted by
            // LeaderboardRewardMapper on its own.
            LeaderboardRulesRewardItemViewState(rankViewState = rank, rewards = rewardsConverter.toViewState(rewards = reward.rewards))
        }

    /**
     * The date row is always present because the start and end times are non-null.
     */
    private fun dateItem(information: LeaderboardRulesInformation) =
        RulesItemViewState(
            icon = ResourceIds.ic_calendar,
            title = StringIds.rules_dates_title,
            description = rulesDateConverter.toDescription(information.startDateTime, information.endDateTime),
        )

    /**
     * Wraps text that is already in its final form as a raw StringResource.
     */
    private fun String.rawText(): StringResource = StringResource.Raw(this)
}
