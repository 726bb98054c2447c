/*
 * Referral center screen state, where the defaults mean no modal, not refreshing and an empty list
 * of string-keyed items.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf

data class ReferralCenterViewState(
    val modalViewState: ReferralCenterModalViewState? = null,
    val isRefreshing: Boolean = false,
    val items: ValidationMessages<Pair<String, ReferralListItemState>> = persistentListOf(),
)
