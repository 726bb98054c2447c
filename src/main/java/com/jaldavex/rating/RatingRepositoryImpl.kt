package com.jaldavex.rating

import analytics6.AnalyticsTracker

/**
 * What the rating modals report back: each showing is stored in RatingAppPreferences (time and
 * count, which RatingPopupPolicy reads for the next window), and a rating marks the app as rated.
 * The store listing itself is opened by StoreRatingDialogFragment on its OpenStore effect.
 */
class RatingRepositoryImpl(
    private val ratingAppPreferences: RatingAppPreferences,
    private val analyticsTracker: AnalyticsTracker
) : RatingRepository, AppRatingActions {

    override fun onRatingShown() {
        ratingAppPreferences.ratingPopupDisplay = System.currentTimeMillis()
        ratingAppPreferences.incrementRateAppPopupDisplayNumber()
        analyticsTracker.trackRatingPopupDisplayed(ratingAppPreferences.rateAppPopupDisplayNumber)
    }

    // Dismissing is "later": the display window asks again once it has passed.
    override fun onRatingDismissed() {
        analyticsTracker.trackRateApp(ACTION_LATER)
    }

    override fun rateApp(rating: Int?, comment: String?) {
        ratingAppPreferences.isAppRated = true
        analyticsTracker.trackRateApp(ACTION_RATE, rating, comment)
    }

    companion object {
        private const val ACTION_RATE = "Rate"
        private const val ACTION_LATER = "Later"
    }
}
