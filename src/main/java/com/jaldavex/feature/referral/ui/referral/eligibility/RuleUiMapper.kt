/*
 * Turns one verification step and its requirement status into the view state of a single rule row.
 * The icon depends on the status alone, the title on the step alone and the subtitle on both; the
 * positive flag is then derived from the chosen icon.
 */
package com.jaldavex.feature.referral.ui.referral.eligibility

import com.jaldavex.feature.referral.ui.referral.ReferralEligibilityRuleViewState
import designsystem.R as DesignSystemR
import app.deposit.RequirementStatus
import app.deposit.VerificationStep
import translations.R

internal fun VerificationStep.toRuleUiModel(status: RequirementStatus?): ReferralEligibilityRuleViewState? {
    // A null status yields no row: the function returns null before any lookup.
    status ?: return null
    // Pending is matched with is because it is a type rather than a single object; its contents
    // are ignored, so every Pending gets the same icon.
    val statusIcon = when (status) {
        RequirementStatus.Todo -> DesignSystemR.drawable.ic_status_todo
        is RequirementStatus.Pending -> DesignSystemR.drawable.ic_status_pending
        RequirementStatus.Done -> DesignSystemR.drawable.ic_status_done
    }
    val title = when (this) {
        VerificationStep.DEPOSIT -> R.string.referrals_uiterminal_title_for_deposit
        VerificationStep.IDENTITY -> R.string.referrals_uiterminal_title_for_identity
        VerificationStep.ADDRESS -> R.string.referrals_uiterminal_title_for_address
        VerificationStep.BANK -> R.string.referrals_uiterminal_title_for_iban
    }
    // Four steps times three statuses give twelve subtitles; for example BANK with Pending picks
    // referrals_uiterminal_subtitle_for_iban_pending. With no else branch, adding a step or status
    // stops compiling until a branch is added here.
    val subtitle = when (this) {
        VerificationStep.DEPOSIT -> when (status) {
            RequirementStatus.Todo -> R.string.referrals_uiterminal_subtitle_for_deposit_todo
            is RequirementStatus.Pending -> R.string.referrals_uiterminal_subtitle_for_deposit_pending
            RequirementStatus.Done -> R.string.referrals_uiterminal_subtitle_for_deposit_done
        }
        VerificationStep.IDENTITY -> when (status) {
            RequirementStatus.Todo -> R.string.referrals_uiterminal_subtitle_for_identity_todo
            is RequirementStatus.Pending -> R.string.referrals_uiterminal_subtitle_for_identity_pending
            RequirementStatus.Done -> R.string.referrals_uiterminal_subtitle_for_identity_done
        }
        VerificationStep.ADDRESS -> when (status) {
            RequirementStatus.Todo -> R.string.referrals_uiterminal_subtitle_for_address_todo
            is RequirementStatus.Pending -> R.string.referrals_uiterminal_subtitle_for_address_pending
            RequirementStatus.Done -> R.string.referrals_uiterminal_subtitle_for_address_done
        }
        VerificationStep.BANK -> when (status) {
            RequirementStatus.Todo -> R.string.referrals_uiterminal_subtitle_for_iban_todo
            is RequirementStatus.Pending -> R.string.referrals_uiterminal_subtitle_for_iban_pending
            RequirementStatus.Done -> R.string.referrals_uiterminal_subtitle_for_iban_done
        }
    }

    // Arguments are positional: icon, positive flag, title, subtitle. The flag is true only for
    // ic_status_done, which only Done produces.
    return ReferralEligibilityRuleViewState(
        statusIcon,
        statusIcon == DesignSystemR.drawable.ic_status_done,
        title,
        subtitle,
    )
}
