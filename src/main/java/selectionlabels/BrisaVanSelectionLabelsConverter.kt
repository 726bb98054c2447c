package selectionlabels

import app.bet.report.DorroTia

/**
 * Builds the selection part of the shared bet link's message: each selection's label, a combo's
 * labels followed by [comboLabel], all joined with ", ".
 */
class BrisaVanSelectionLabelsConverter {

    fun convert(selections: List<DorroTia>, comboLabel: String): String =
        selections.joinToString(", ") { selection ->
            if (selection.comboSelections.isEmpty()) {
                selection.marketSelection.selectionLabel
            } else {
                selection.comboSelections.joinToString(", ") { it.selectionLabel } + comboLabel
            }
        }
}
