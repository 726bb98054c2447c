/*
 * Converts a Places prediction to an address prediction; null style yields unstyled text.
 */
package app.places

import com.google.android.libraries.places.api.model.AutocompletePrediction

fun AutocompletePrediction.toAddressPrediction() = GooglePlaceAddressPrediction(
    placeId,
    getPrimaryText(null).toString(),
    getSecondaryText(null).toString()
)
