/*
 * Turns a RulesDetails into the rules screen's title and its five sections of string resources
 * with format arguments. createItems first picks four resource ids by sport and by reward type,
 * and formats both reward amounts once. It then hands them to private builders, each of which
 * wraps one section through createViewState. The chosen ids are read back by the companion index
 * constants, so every four-entry list must keep the same slot meaning. The only state is the
 * injected currency formatter, so repeated calls with equal details give equal results.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import app.dorvelix.BetType
import app.dorvelix.Sport
import com.jaldavex.feature.zenvaza.R
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import state.StringResource

class RulesDescriptionMapper(
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * The when has no else branch, so it must name every Sport value; a new sport needs a branch
     * here and in createItems. timeRangeDuration is the only format argument of the title.
     */
    fun createTitle(details: RulesDetails): StringResource {
        val titleRes = when (details.sport) {
            Sport.FOOTBALL -> R.string.zenvaza_rules_title_football
            Sport.RUGBY -> R.string.zenvaza_rules_title_rugby
        }

        return StringResource.Singular(
            titleRes,
            listOf(details.timeRangeDuration),
        )
    }

    fun createItems(details: RulesDetails): List<RulesSectionViewState> {
        // Both rewards must be FREEBET; a freebet guess reward with a cash super reward gives
        // false, so mixed setups get the cash texts.
        val isFreebet =
            details.guessReward.type == BetType.FREEBET &&
                    details.superReward.type == BetType.FREEBET

        // Each list holds, in this order: the first section's text, the stake-reward description,
        // the super-reward title and the super-reward description. The four ITEM_ constants index
        // these slots, so reordering an entry moves that text into another section.
        val rulesItemsDefinition =
            when (details.sport) {
                Sport.FOOTBALL -> {
                    if (isFreebet) {
                        listOf(
                            R.string.zenvaza_rules_item_3_title,
                            R.string.zenvaza_rules_item_3_desc_freebet,
                            R.string.zenvaza_rules_item_4_title,
                            R.string.zenvaza_rules_item_4_desc_freebet
                        )
                    } else {
                        listOf(
                            R.string.zenvaza_rules_item_3_title,
                            R.string.zenvaza_rules_item_3_desc_cash,
                            R.string.zenvaza_rules_item_4_title,
                            R.string.zenvaza_rules_item_4_desc_cash
                        )
                    }
                }

                Sport.RUGBY -> {
                    if (isFreebet) {
                        listOf(
                            R.string.zenvaza_rules_item_3_title_rugby,
                            R.string.zenvaza_rules_common_item_3_desc_freebet,
                            R.string.zenvaza_rules_item_5_title_rugby,
                            R.string.zenvaza_rules_item_5_desc_freebet
                        )
                    } else {
                        listOf(
                            R.string.zenvaza_rules_item_3_title_rugby,
                            R.string.zenvaza_rules_common_item_3_desc_cash,
                            R.string.zenvaza_rules_item_5_title_rugby,
                            R.string.zenvaza_rules_item_5_desc_cash
                        )
                    }
                }
            }

        // Both amounts are formatted once without decimals and passed to several builders, so the
        // sections always show the same figures.
        val formattedStakeReward =
            currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, details.guessReward.amount)
        val formattedSuperReward =
            currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, details.superReward.amount)

        // Slot 0 becomes this section's description text; its heading is fixed inside
        // buildTimeRangeItem.
        val timeRangeItem =
            buildTimeRangeItem(details, rulesItemsDefinition[ITEM_TIME_RANGE_TITLE_INDEX])

        val stakeRewardItem =
            buildStakeRewardItem(
                details,
                rulesItemsDefinition[ITEM_STAKE_REWARD_DESCRIPTION_INDEX],
                formattedStakeReward,
                formattedSuperReward,
            )

        val superRewardItem = buildSuperRewardItem(
            details,
            rulesItemsDefinition[ITEM_SUPER_REWARD_TITLE_INDEX],
            rulesItemsDefinition[ITEM_SUPER_REWARD_DESCRIPTION_INDEX],
            formattedStakeReward,
            formattedSuperReward
        )

        // The bonus section takes no input, so it is the same for every sport and reward type.
        val bonusDescItem = buildBonusItem()

        // The example section makes its own freebet or cash choice from isFreebet instead of
        // reading the per-sport list.
        val exampleDescItem = buildExampleItem(formattedStakeReward, formattedSuperReward, isFreebet)

        // The sections come back in this fixed order: time range, stake reward, super reward,
        // bonus, example.
        return listOf(timeRangeItem, stakeRewardItem, superRewardItem, bonusDescItem, exampleDescItem)
    }

    /**
     * The heading is always zenvaza_rules_title, and the passed id is used only as the
     * description. Despite its name, the local value holds the formatted minStake, which is placed
     * before maxGuesses as the text's arguments.
     */
    private fun buildTimeRangeItem(
        details: RulesDetails,
        title: Int
    ): RulesSectionViewState {
        val formattedStakeReward =
            currencyFormatter.formatAmount(AmountFormat.NO_DECIMAL, details.minStake)

        return RulesSectionViewState(
            title = R.string.zenvaza_rules_title,
            description = createViewState(
                text = StringResource.Singular(
                    title,
                    listOf(
                        formattedStakeReward,
                        details.maxGuesses,
                    ),
                ),
                textSize = RulesTextSize.DEFAULT
            )
        )
    }

    /**
     * There are six positional arguments: stake reward, super reward, superRewardGuesses, stake
     * reward twice more, then super reward. Their order must match the placeholders of both the
     * freebet and the cash resource. The heading is zenvaza_rules_item_2_title for every sport.
     */
    private fun buildStakeRewardItem(
        details: RulesDetails,
        descId: Int,
        formattedStakeReward: String,
        formattedSuperReward: String
    ): RulesSectionViewState {
        val newDesc = StringResource.Singular(
            descId,
            listOf(
                formattedStakeReward,
                formattedSuperReward,
                details.superRewardGuesses,
                formattedStakeReward,
                formattedStakeReward,
                formattedSuperReward,
            ),
        )

        return RulesSectionViewState(
            title = R.string.zenvaza_rules_item_2_title,
            description = createViewState(text = newDesc, textSize = RulesTextSize.DEFAULT)
        )
    }

    /**
     * There are five positional arguments: duration, stake reward, maxGuesses, super reward and
     * superRewardGuesses. Title and description both come from the per-sport list.
     */
    private fun buildSuperRewardItem(
        details: RulesDetails,
        title: Int,
        descId: Int,
        formattedStakeReward: String,
        formattedSuperReward: String
    ): RulesSectionViewState {
        val newDesc = StringResource.Singular(
            descId,
            listOf(
                details.timeRangeDuration,
                formattedStakeReward,
                details.maxGuesses,
                formattedSuperReward,
                details.superRewardGuesses,
            ),
        )

        return RulesSectionViewState(
            title = title,
            description = createViewState(text = newDesc, textSize = RulesTextSize.DEFAULT)
        )
    }

    private fun buildBonusItem(): RulesSectionViewState {
        return RulesSectionViewState(
            title = R.string.zenvaza_rules_item_5_title,
            description = createViewState(
                text = StringResource.Singular(R.string.zenvaza_rules_item_5_desc),
                textSize = RulesTextSize.DEFAULT
            )
        )
    }

    /**
     * This is the only section built with RulesTextSize.EXAMPLE. It passes stake and super reward
     * in the same pattern as the stake-reward text, minus superRewardGuesses.
     */
    private fun buildExampleItem(
        formattedStakeReward: String,
        formattedSuperReward: String,
        isFreebet: Boolean,
    ): RulesSectionViewState {
        val newDesc = StringResource.Singular(
            if (isFreebet) {
                R.string.zenvaza_rules_common_item_4_desc_freebet
            } else {
                R.string.zenvaza_rules_common_item_4_desc_cash
            },
            listOf(
                formattedStakeReward,
                formattedSuperReward,
                formattedStakeReward,
                formattedStakeReward,
                formattedSuperReward,
            ),
        )

        return RulesSectionViewState(
            title = R.string.zenvaza_rules_item_6_title,
            description = createViewState(text = newDesc, textSize = RulesTextSize.EXAMPLE)
        )
    }

    /**
     * The default is DEFAULT, yet every caller here passes the size explicitly.
     */
    private fun createViewState(
        text: StringResource,
        textSize: RulesTextSize = RulesTextSize.DEFAULT,
    ): RulesDescriptionViewState =
        RulesDescriptionViewState(
            specs = RulesDescriptionSpecs(type = textSize),
            text = text
        )

    /**
     * These indices point into the four-entry lists; a shorter list would make createItems throw
     * IndexOutOfBoundsException.
     */
    companion object {
        private const val ITEM_TIME_RANGE_TITLE_INDEX = 0
        private const val ITEM_STAKE_REWARD_DESCRIPTION_INDEX = 1
        private const val ITEM_SUPER_REWARD_TITLE_INDEX = 2
        private const val ITEM_SUPER_REWARD_DESCRIPTION_INDEX = 3
    }
}
