/*
 * Modal content, with the title and button as string resources and the message as text.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.annotation.StringRes

data class ReferralCenterModalViewState(
    @StringRes val titleRes: Int,
    val message: String,
    @StringRes val ctaRes: Int,
)
