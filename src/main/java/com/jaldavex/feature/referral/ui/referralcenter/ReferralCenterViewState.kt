package com.jaldavex.feature.referral.ui.referralcenter

import app.immutable.ValidationMessages
import app.immutable.ValidationMessagesDefaults

/**
 * Defaults give the initial screen: no modal, not refreshing, default items.
 */
internal data class ReferralCenterViewState(
    val modalViewState: ReferralCenterModalViewState? = null,
    val isRefreshing: Boolean = false,
    val items: ValidationMessages = ValidationMessagesDefaults.default(),
)
