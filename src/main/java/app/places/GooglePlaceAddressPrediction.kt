/*
 * Address autocomplete result whose suggestion label is its primary text.
 */
package app.places

import autocomplete.PlaceSuggestion

data class GooglePlaceAddressPrediction(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String
) : PlaceSuggestion {

    override val label = primaryText
}
