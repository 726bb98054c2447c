/*
 * Closed set of screen events; Finish is its only case.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

sealed class ReferralQrCodeEvent {
    data object Finish : ReferralQrCodeEvent()
}
