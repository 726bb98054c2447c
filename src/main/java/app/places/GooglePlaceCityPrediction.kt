/*
 * City suggestion whose label is the primary text after capitalizeFirst.
 */
package app.places

import autocomplete.PlaceSuggestion
import com.jaldavex.sdk.extension.capitalizeFirst

data class GooglePlaceCityPrediction(
    val primaryText: String,
) : PlaceSuggestion {

    override val label = primaryText.capitalizeFirst()
}
