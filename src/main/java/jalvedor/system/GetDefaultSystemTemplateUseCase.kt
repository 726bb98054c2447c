package jalvedor.system

import app.betting.BetTemplate

/**
 * The template a system bet starts on for a number of selections: the two-fold one ("2/n"), which
 * SystemTemplatesUseCase offers first for 3 to 8 selections. Other counts, which the system
 * validator refuses anyway, get "2/3".
 */
class GetDefaultSystemTemplateUseCase {

    fun getDefault(selectionCount: Int): BetTemplate = when (selectionCount) {
        4 -> BetTemplate.TEMPLATE_2_4
        5 -> BetTemplate.TEMPLATE_2_5
        6 -> BetTemplate.TEMPLATE_2_6
        7 -> BetTemplate.TEMPLATE_2_7
        8 -> BetTemplate.TEMPLATE_2_8
        else -> BetTemplate.TEMPLATE_2_3
    }
}
