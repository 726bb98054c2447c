/*
 * Maps a Places prediction to a city prediction using its unstyled primary text.
 */
package app.places

import com.google.android.libraries.places.api.model.AutocompletePrediction

fun AutocompletePrediction.toCityPrediction() = GooglePlaceCityPrediction(
    getPrimaryText(null).toString(),
)
