/*
 * One-off requests the referral screen sends to its host. Objects carry no data, while the copy,
 * share and QR code variants carry the string they act on.
 */
package com.jaldavex.feature.referral.ui.referral

sealed interface ReferralAction {
    data object GoToDocuments : ReferralAction

    data object GoToDeposit : ReferralAction

    data object GoToReferralCenter : ReferralAction

    data object FinishActivity : ReferralAction

    data class CopyToClipboard(val code: String) : ReferralAction

    data class ShareReferralLink(val link: String) : ReferralAction

    data object GoToDocumentsActivationCodeValidationStep : ReferralAction

    /**
     * Carries both the referral URL and the integer bonus amount.
     */
    data class GoToQrCode(
        val referralUrl: String,
        val bonusAmount: Int,
    ) : ReferralAction
}
