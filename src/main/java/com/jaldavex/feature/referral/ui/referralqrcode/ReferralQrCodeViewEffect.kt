package com.jaldavex.feature.referral.ui.referralqrcode

/**
 * What the QR code screen's view model asks its activity to do: only to close.
 */
sealed interface ReferralQrCodeViewEffect {
    data object Finish : ReferralQrCodeViewEffect
}
