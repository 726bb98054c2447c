/*
 * Defines the screen's three states. Error and loading are singletons with short fixed names, and
 * success carries every text, URL and countdown value the screen shows.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import kotlin.time.Duration
import state.StringResource
import visibility.Visibility

sealed interface RewardGameState {
    data object ErrorState : RewardGameState {
        override fun toString(): String = "Error"
    }

    data object LoadingState : RewardGameState {
        override fun toString(): String = "Loading"
    }

    /**
     * countDownClockMs holds the expiry moment as a Duration, and the two URLs are Visibility
     * values so the screen can skip absent images.
     */
    data class SuccessState(
        val title: String,

        val descriptionText: String,
        val countDownClockMs: Duration,
        val backgroundUrl: Visibility<String>,
        val imageUrl: Visibility<String>,
        val rewardText: String,
        val primaryCtaText: String,
        val secondaryCtaText: StringResource,
    ) : RewardGameState {
        /**
         * Keeps the generated field order but prints Success instead of the class name, matching
         * the short names of the two objects.
         */
        override fun toString(): String =
            "Success(title=$title, descriptionText=$descriptionText, countDownClockMs=$countDownClockMs, " +
                "backgroundUrl=$backgroundUrl, imageUrl=$imageUrl, rewardText=$rewardText, " +
                "primaryCtaText=$primaryCtaText, secondaryCtaText=$secondaryCtaText)"
    }
}
