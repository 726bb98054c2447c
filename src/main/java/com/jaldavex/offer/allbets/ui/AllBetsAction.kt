/*
 * Closed set of user intents for the all-bets screen, each carrying only the data it needs.
 */
package com.jaldavex.offer.allbets.ui

import app.scroll.ScrollData

sealed interface AllBetsAction {
    data object Refresh : AllBetsAction

    data object BackToTop : AllBetsAction

    data class Scroll(val scrollData: ScrollData) : AllBetsAction

    data class UpdateFilterOpacity(val opacity: Float) : AllBetsAction
}
