/*
 * Decides whether to show the rating prompt from the stored counters and timestamps. All
 * conditions must pass. The required wins, placed bets and wait time depend on how many times the
 * prompt has already been shown. This class only reads state and never records a display.
 */
package com.jaldavex.rating

import com.jaldavex.sdk.extension.isExpired
import java.util.Date
import java.util.concurrent.TimeUnit

class RatingPopupPolicy(private val ratingAppPreferences: RatingAppPreferences) {

    fun shouldShowRatingPopup(): Boolean {
        // The checks short-circuit left to right, so once a check fails, the later ones are not
        // evaluated.
        return isNotRatedOrDismissed()
            && isWithinDisplayWindow()
            && hasEnoughWonBets()
            && hasEnoughPlacedBets()
            && ratingAppPreferences.isRatingPopupAllowed
    }

    fun isNotRatedOrDismissed(): Boolean = !ratingAppPreferences.isAppRated && !ratingAppPreferences.isRateAppNever

    fun hasEnoughPlacedBets(): Boolean {
        // For example, before the first display one placed bet is enough. After any display, three
        // are needed.
        return if (ratingAppPreferences.rateAppPopupDisplayNumber.toInt() == 0) {
            ratingAppPreferences.placedBets >= PLACED_BETS_INITIAL_PEMS_THRESHOLD  //1
        } else {
            ratingAppPreferences.placedBets >= PLACED_BETS_THRESHOLD  //3
        }
    }

    fun hasEnoughWonBets(): Boolean {
        return if (ratingAppPreferences.rateAppPopupDisplayNumber.toInt() == 0) {
            ratingAppPreferences.wonBets >= WON_BETS_INITIAL_THRESHOLD // 1
        } else {
            ratingAppPreferences.wonBets >= WON_BETS_THRESHOLD // 2
        }
    }


    fun isWithinDisplayWindow(): Boolean {
        // Count 1 waits 7 days after the last display, count 2 waits 30 days, and count 3 waits
        // 120 days. A count of 4 or more, or a negative count, blocks the prompt until the annual
        // reset in RatingAppPreferences sets the count back to 0.
        return when (ratingAppPreferences.rateAppPopupDisplayNumber.toInt()) {
            0 -> true
            1 -> Date(ratingAppPreferences.ratingPopupDisplay).isExpired(7, TimeUnit.DAYS)
            2 -> Date(ratingAppPreferences.ratingPopupDisplay).isExpired(30, TimeUnit.DAYS)
            3 -> Date(ratingAppPreferences.ratingPopupDisplay).isExpired(120, TimeUnit.DAYS)
            else -> false
        }
    }

    companion object {
        private const val WON_BETS_INITIAL_THRESHOLD = 1L
        private const val PLACED_BETS_INITIAL_PEMS_THRESHOLD = 1L
        private const val WON_BETS_THRESHOLD = 2L
        private const val PLACED_BETS_THRESHOLD = 3L
    }
}
