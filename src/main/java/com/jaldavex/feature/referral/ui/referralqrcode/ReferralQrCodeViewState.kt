/*
 * Immutable state the QR screen draws: the string to encode, a hint, and the reward text.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import com.jaldavex.compose.extensions.AnnotatedStringState

data class ReferralQrCodeViewState(
    val qrCodeUrl: String = "",
    val qrHint: String = "",
    val rewardText: AnnotatedStringState = AnnotatedStringState()
)
