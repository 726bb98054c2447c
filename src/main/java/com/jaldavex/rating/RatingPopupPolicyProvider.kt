/*
 * Dagger Factory for RatingPopupPolicy. Each get() builds a new policy around whatever
 * RatingAppPreferences the provider returns. If that provider constructs a fresh instance, its
 * in-memory popup-allowed flag starts false.
 */
package com.jaldavex.rating

import dagger.internal.Factory
import javax.inject.Provider

class RatingPopupPolicyProvider(
    private val ratingAppPreferences: Provider<RatingAppPreferences>,
): Factory<RatingPopupPolicy> {
    override fun get(): RatingPopupPolicy = newPolicy(
        ratingAppPreferences.get()
    )

    companion object {
        @JvmStatic
        fun create(ratingAppPreferences: Provider<RatingAppPreferences>): RatingPopupPolicyProvider =
            RatingPopupPolicyProvider(ratingAppPreferences)

        fun newPolicy(ratingAppPreferences: RatingAppPreferences): RatingPopupPolicy =
            RatingPopupPolicy(ratingAppPreferences)
    }
}
