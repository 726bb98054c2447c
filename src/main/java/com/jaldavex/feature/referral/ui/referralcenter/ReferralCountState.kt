/*
 * Current-month header data: count text plus the current and maximum referral counts.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.runtime.Immutable

@Immutable
data class ReferralCountState(
        val text: String,
        val currentCount: Int,
        val maxCount: Int
)
