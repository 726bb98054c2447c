/*
 * Re-exposes the suspended-odds tooltip's title and message string ids from resources.R unchanged.
 */
package ro

import resources.R

/**
 * The offer tooltips' texts.
 */
object StringResources {
    val offer_suspended_odds_tooltip_title = R.string.offer_suspended_odds_tooltip_title
    val offer_suspended_odds_tooltip_message = R.string.offer_suspended_odds_tooltip_message
}
