/*
 * Stores rating-prompt state in PreferencesStore: whether the app is rated or the prompt was
 * refused, display count and timestamp, and bet counters. Construction first applies the annual
 * reset and then may clear the rated flag. The popup-allowed flag lives only in memory.
 * RatingPopupPolicy reads all of these values to decide whether to show the prompt.
 */
package com.jaldavex.rating

import android.content.Context
import com.jaldavex.sdk.extension.isExpired
import com.jaldavex.sdk.extension.isGooglePlayServicesAvailable
import java.util.Date
import java.util.concurrent.TimeUnit
import app.preferences.keys.PreferenceKey
import regulation6.TelroTra
import storage.PreferencesStore

class RatingAppPreferences(
    appContext: Context,
    regulation: TelroTra,
    private val preferences: PreferencesStore
) {
    init {
        // This runs before the field initializer for ratingPopupAllowed. It only touches values
        // that are backed by preferences, which is already set as a constructor property.
        AnnualRatingReset(this).resetIfExpired()
        // When Play services are available and regulation is FR, the stored rated flag is removed
        // on every construction. isAppRated then reads its default of false.
        if (appContext.isGooglePlayServicesAvailable() && regulation == TelroTra.FR)
            preferences.remove(appIsRatedKey)
    }

    var isAppRated: Boolean
        get() = preferences.getBoolean(appIsRatedKey, false)
        set(isAppRated) = preferences.putBoolean(appIsRatedKey, isAppRated)

    var isRateAppNever: Boolean
        get() = preferences.getBoolean(rateAppNeverKey, false)
        set(isRateAppNever) = preferences.putBoolean(rateAppNeverKey, isRateAppNever)


    /**
     * This is not persisted, so each new instance starts with false until a caller sets it.
     */
    private var ratingPopupAllowed: Boolean = false

    var isRatingPopupAllowed: Boolean
        get() = ratingPopupAllowed
        set(isRatingPopupAllowed) {
            ratingPopupAllowed = isRatingPopupAllowed
        }

    /**
     * The value is epoch milliseconds of the last display and is read back as a Date. Its default
     * of 0 means the epoch.
     */
    var ratingPopupDisplay: Long
        get() = preferences.getLong(ratingPopupDisplayKey, 0)
        set(ratingPopupDisplay) = preferences.putLong(ratingPopupDisplayKey, ratingPopupDisplay)

    var rateAppPopupDisplayNumber: Long
        get() = preferences.getLong(rateAppPopupDisplayNumberKey, 0)
        /**
         * The setter is private, so the count changes only through
         * incrementRateAppPopupDisplayNumber or resetRatingState.
         */
        private set(displayNumber) = preferences.putLong(rateAppPopupDisplayNumberKey, displayNumber)

    var placedBets: Long
        get() = preferences.getLong(placedBetsKey, 0)
        set(placedBets) = preferences.putLong(placedBetsKey, placedBets)

    var wonBets: Long
        get() = preferences.getLong(wonBetsKey, 0)
        set(wonBets) = preferences.putLong(wonBetsKey, wonBets)

    fun incrementRateAppPopupDisplayNumber() {
        rateAppPopupDisplayNumber = rateAppPopupDisplayNumber + 1
    }

    /**
     * Clears the display history, bet counters and the refused flag, but leaves isAppRated
     * untouched.
     */
    fun resetRatingState() {
        ratingPopupDisplay = 0
        rateAppPopupDisplayNumber = 0
        placedBets = 0
        wonBets = 0
        isRateAppNever = false
    }

    /**
     * Restarts the prompt cycle once the maximum number of displays has been used up.
     */
    class AnnualRatingReset(private val ratingAppPreferences: RatingAppPreferences) {
        fun resetIfExpired() {
            // Both conditions must hold. For example, a count of 4 with a timestamp that isExpired
            // treats as past 365 days resets everything to zero. A count of 3 never resets,
            // however old the timestamp is.
            if (ratingAppPreferences.rateAppPopupDisplayNumber >= RATE_APP_DISPLAY_NUMBER_THRESHOLD && Date(ratingAppPreferences.ratingPopupDisplay).isExpired(365,
                    TimeUnit.DAYS
                )
            ) {
                ratingAppPreferences.resetRatingState()
            }
        }

        companion object {
            private const val RATE_APP_DISPLAY_NUMBER_THRESHOLD = 4L
        }
    }


    companion object {
        private val appIsRatedKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "AppIsRated"
        }
        private val rateAppNeverKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "RateAppNever"
        }
        private val ratingPopupDisplayKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "RatingPopupDisplay"
        }
        private val rateAppPopupDisplayNumberKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "RateAppPopupDisplayNumber"
        }
        private val placedBetsKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "PlacedBets"
        }
        private val wonBetsKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "WonBets"
        }
    }
}
