/*
 * Turns a Mission's dates and display conditions into a list of rule rows for a rules screen. Each
 * row pairs a MissionStrings title and a ResourceIds icon with a description built from one
 * mission value. Dates go through the injected RulesDateConverter, the minimum stake through the
 * injected CurrencyFormatter and odds through OddsFormatter, while the text conditions are passed
 * through raw.
 */
package inject.factories

import com.jaldavex.core.challenge.ui.rules.RulesDateConverter
import com.jaldavex.core.challenge.ui.rules.RulesItemViewState
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.MissionConditions
import com.jaldavex.mission.model.MissionEditorialConditions
import com.jaldavex.mission.ui.rules.MissionRulesViewState
import com.jaldavex.sdk.helpers.CurrencyFormatter
import config.ResourceIds

/**
 * Holds only the two formatters and keeps no state between calls, so one instance can map any
 * number of missions.
 */
public class MissionRulesMapper constructor(
    private val rulesDateConverter: RulesDateConverter,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Returns the rows in a fixed order: date, events, odds, stake, bets, eligible bets. A
     * missing condition has no row.
     */
    public fun toRules(mission: Mission): MissionRulesViewState {
        // Editorial conditions supply the free-text rows (events, eligible bets); a null display
        // makes both this and the betting conditions null, which drops all four condition rows.
        val conditions: MissionEditorialConditions? = mission.display?.editorialConditions
        // Betting conditions supply the numeric rows: minimum odds, minimum stake and minimum
        // selection count.
        val bettingConditions: MissionConditions? = mission.display?.conditions

        return MissionRulesViewState(
            listOfNotNull(
                // Date
                mission.startDate?.let { startDate ->
                    mission.endDate?.let { endDate ->
                        RulesItemViewState(
                            title = MissionStrings.dateRuleTitle,
                            description = rulesDateConverter.toDescription(startDate, endDate),
                            icon = ResourceIds.dateRuleIcon
                        )
                    }
                },
                // Events
                conditions?.events?.let { value ->
                    RulesItemViewState(
                        title = MissionStrings.eventsRuleTitle,
                        description = state.StringResource.Raw(value),
                        icon = ResourceIds.eventsRuleIcon
                    )
                },
                // Odds
                bettingConditions?.minOdds?.let { value ->
                    RulesItemViewState(
                        title = MissionStrings.oddsRuleTitle,
                        description = state.StringResource.Raw(
                            com.jaldavex.sdk.helpers.OddsFormatter.formatAmount(value.toDouble())
                        ),
                        icon = ResourceIds.oddsRuleIcon
                    )
                },
                // Stakes
                bettingConditions?.minStake?.let { value ->
                    RulesItemViewState(
                        title = MissionStrings.stakeRuleTitle,
                        description = state.StringResource.Raw(
                            currencyFormatter.formatAmount(com.jaldavex.sdk.helpers.AmountFormat.AUTO, value.toDouble())
                        ),
                        icon = ResourceIds.stakeRuleIcon
                    )
                },
                // Bets
                bettingConditions?.minSelectionsCount?.let { value ->
                    RulesItemViewState(
                        title = MissionStrings.betsRuleTitle,
                        description = state.StringResource.Singular(MissionStrings.betsRuleValue, listOf(value.toInt())),
                        icon = ResourceIds.betsRuleIcon
                    )
                },
                //Eligible Bets
                conditions?.eligibleBets?.let { value ->
                    RulesItemViewState(
                        title = MissionStrings.eligibleBetsRuleTitle,
                        description = state.StringResource.Raw(value),
                        icon = ResourceIds.eligibleBetsRuleIcon
                    )
                }
            )
        )
    }
}
