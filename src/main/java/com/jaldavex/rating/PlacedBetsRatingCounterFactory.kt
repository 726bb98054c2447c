/*
 * Dagger-style factory that builds a PlacedBetsRatingCounter from providers, and resolves each
 * provider only when get is called.
 */
package com.jaldavex.rating

import io.reactivex.Observable

class PlacedBetsRatingCounterFactory(
    private val placedBetsSuccessObservable: javax.inject.Provider<Observable<Boolean>>,
    private val ratingAppPreferences: javax.inject.Provider<RatingAppPreferences>
) : dagger.internal.Factory<PlacedBetsRatingCounter> {

    /**
     * Each call resolves both providers again and builds a new counter. The counter subscribes
     * when it is created, so every get adds another subscription.
     */
    override fun get(): PlacedBetsRatingCounter {
        return createRatingCounter(
            placedBetsSuccessObservable.get(),
            ratingAppPreferences.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            placedBetsSuccessObservable: javax.inject.Provider<Observable<Boolean>>,
            ratingAppPreferences: javax.inject.Provider<RatingAppPreferences>
        ): PlacedBetsRatingCounterFactory {
            return PlacedBetsRatingCounterFactory(
                placedBetsSuccessObservable, ratingAppPreferences
            )
        }

        /**
         * This is the direct path that get uses, and callers that already hold instances can use
         * it without the providers.
         */
        fun createRatingCounter(
            placedBetsSuccessObservable: Observable<Boolean>,
            ratingAppPreferences: RatingAppPreferences
        ): PlacedBetsRatingCounter {
            return PlacedBetsRatingCounter(
                placedBetsSuccessObservable,
                ratingAppPreferences
            )
        }
    }
}
