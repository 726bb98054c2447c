/*
 * Describes one scorer row: label, odds text, side, logo and availability.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

public data class SelectionViewState(
    val id: Long,
    val name: String,
    val odds: String,
    val isHome: Boolean,
    val teamLogo: String,
    val isAvailable: Boolean
) {

    /**
     * Recomputed on each read, e.g. an unavailable row draws at 0.4 opacity.
     */
    val alpha: Float
        get() = if (isAvailable) 1.0f else 0.4f

    /**
     * Lists the constructor fields only, so the derived alpha is left out.
     */
    override fun toString(): String {
        return "SelectionViewState(id=$id, name=$name, odds=$odds, isHome=$isHome, teamLogo=$teamLogo, isAvailable=$isAvailable)"
    }
}
