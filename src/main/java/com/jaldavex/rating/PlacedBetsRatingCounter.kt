/*
 * Keeps a stored count of successful bet placements, updated from a stream of results.
 */
package com.jaldavex.rating

import com.jaldavex.sdk.extension.discard
import io.reactivex.Observable

class PlacedBetsRatingCounter(
    placedBetsSuccessObservable: Observable<Boolean>,
    private val ratingAppPreferences: RatingAppPreferences
) {

    init {
        // False emissions are dropped, and each true adds one.
        placedBetsSuccessObservable.filter { it }.subscribe {
            ratingAppPreferences.placedBets = ratingAppPreferences.placedBets + 1L
        }.discard()
    }
}
