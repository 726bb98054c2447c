/*
 * Defines the sealed set of rows in the referral list, each exposing a key. Headers carry a month
 * name, and only the current-month variant adds count data. Referral rows carry a name, a
 * description, a status tag and two flags marking the first and last row of a month. The load-more
 * row is a single object with a fixed key.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.jaldavex.tactics.tags.TagViewState

@Stable
sealed interface ReferralListItemState {
    val key: String

    @Stable
    sealed class HeaderItemState(
        override val key: String,
        open val monthName: String
    ) : ReferralListItemState {
        @Immutable
        data class OtherMonthHeaderItemState(
            override val key: String,
            override val monthName: String
        ) : HeaderItemState(key = key, monthName = monthName)

        @Immutable
        data class CurrentMonthHeaderItemState(
            override val key: String,
            override val monthName: String,
            val referralCount: ReferralCountState
        ) : HeaderItemState(key = key, monthName = monthName)
    }

    @Stable
    data object LoadMoreItemState: ReferralListItemState {
        private const val KEY = "loadmore"
        override val key: String
            get() = KEY
    }

    @Stable
    data class ReferralItemState(
            override val key: String,
            val name: String,
            val description: String,
            val tagViewState: TagViewState,
            val isFirstMonthEntry: Boolean,
            val isLastMonthEntry : Boolean
    ) : ReferralListItemState
}
