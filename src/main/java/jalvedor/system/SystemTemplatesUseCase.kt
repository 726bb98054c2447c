/*
 * Lists the system bet templates allowed for a slip, chosen by its number of selections from three
 * to eight; any other count gives an empty list. For three to six selections, the last template
 * (Patent or a Lucky variant) is added only when every selection's status is NONE.
 */
package jalvedor.system

import app.betting.ZalriTix
import app.betting.BetTemplate
import app.betting.BetTemplate.*
import app.betting.BetSlip
import app.jalvedor.state.SelectionAvailability
import app.winnings.GetSingleSelectionErrorStatusUseCase

class SystemTemplatesUseCase(
    private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase
) {

    /**
     * Runs the single-selection check on every selection; all is true for an empty list, so a slip
     * without selections counts as error-free.
     */
    private fun hasNoSelectionErrors(betSlip: BetSlip, settings: ZalriTix): Boolean {
        return betSlip.selections
            .map { getSingleSelectionErrorStatusUseCase(it, betSlip.isFreebet, settings) }
            .all { it == SelectionAvailability.NONE }
    }

    fun getTemplates(betSlip: BetSlip, settings: ZalriTix): List<BetTemplate> {
        val hasNoSelectionErrors = hasNoSelectionErrors(betSlip, settings)
        return when (betSlip.selections.size) {
            3 -> mutableListOf(TEMPLATE_2_3, TEMPLATE_TRIXIE).also {
                if (hasNoSelectionErrors) {
                    it.add(TEMPLATE_PATENT)
                }
            }
            // Example: four selections with one erroring gives 2/4, 3/4 and Yankee, without Lucky
            // 15.
            4 -> mutableListOf(TEMPLATE_2_4, TEMPLATE_3_4, TEMPLATE_YANKEE).also {
                if (hasNoSelectionErrors) {
                    it.add(TEMPLATE_LUCKY_15)
                }
            }
            5 -> mutableListOf(TEMPLATE_2_5, TEMPLATE_3_5, TEMPLATE_4_5, TEMPLATE_CANADIAN).also {
                if (hasNoSelectionErrors) {
                    it.add(TEMPLATE_LUCKY_31)
                }
            }
            6 -> mutableListOf(TEMPLATE_2_6, TEMPLATE_3_6, TEMPLATE_4_6, TEMPLATE_5_6, TEMPLATE_HEINZ).also {
                if (hasNoSelectionErrors) {
                    it.add(TEMPLATE_LUCKY_63)
                }
            }
            // Seven and eight selections return fixed lists that ignore selection errors.
            7 -> listOf(TEMPLATE_2_7, TEMPLATE_3_7, TEMPLATE_4_7, TEMPLATE_5_7, TEMPLATE_6_7, TEMPLATE_SUPER_HEINZ)
            8 -> listOf(TEMPLATE_2_8, TEMPLATE_3_8, TEMPLATE_4_8, TEMPLATE_5_8, TEMPLATE_6_8, TEMPLATE_7_8, TEMPLATE_GOLIATH)
            else -> emptyList()
        }
    }
}
