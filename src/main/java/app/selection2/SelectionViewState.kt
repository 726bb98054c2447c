/*
 * Holds a selection's display text and whether it is selected.
 */
package app.selection2

data class SelectionViewState(val selectionText: String, val isSelected: Boolean)
