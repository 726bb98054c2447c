/*
 * Wraps the card type, defaulting to EDIT, that drives all styling.
 */
package com.jaldavex.feature.zenvaza.ui.common.selectioncard

data class SelectionCardSpecs(
    val type: SelectionCardType = SelectionCardType.EDIT,
)
