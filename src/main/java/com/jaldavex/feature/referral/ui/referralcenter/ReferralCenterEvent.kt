/*
 * One-off events for the referral center, with Finish as the only one.
 */
package com.jaldavex.feature.referral.ui.referralcenter

sealed class ReferralCenterEvent {
    data object Finish : ReferralCenterEvent()
}
