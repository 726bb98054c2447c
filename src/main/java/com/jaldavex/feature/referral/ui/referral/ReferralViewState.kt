/*
 * Describes the states the referral screen can show: a loading state, a detail state carrying the
 * referral code and its texts, and an eligibility state listing the rules still to be met. Every
 * detail field has a default, so a detail state can be built with only some fields set.
 */
package com.jaldavex.feature.referral.ui.referral

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.TextContent
import com.jaldavex.compose.extensions.getEmptyTextContent
import app.immutable.ValidationMessages

sealed class ReferralViewState {
    data object LoadingViewState : ReferralViewState()

    data class ReferralDetailViewState(
        val reward: TextContent = getEmptyTextContent(),
        val code: String = "",
        @StringRes val copyText: Int = R.string.referral_tool_copy_code_title,
        @DrawableRes val copyIcon: Int = com.jaldavex.compose.R.drawable.ic_copy,
        @StringRes val qrText: Int = R.string.referral_tool_scan_to_join_text,
        @DrawableRes val qrIcon: Int = com.jaldavex.compose.R.drawable.ic_qr_code,
        val hasFreebetDisclaimer: Boolean = false,
        val conditionsText2: AnnotatedString = AnnotatedString(""),
        val conditionsText3: AnnotatedString = AnnotatedString(""),
        val isReferralCenterButtonVisible: Boolean = false,
    ) : ReferralViewState()

    /**
     * Rules are wrapped as validation messages, while isCtaEnabled is computed on its own and is
     * not derived from this list.
     */
    data class ReferralEligibilityViewState(
        val rules: ValidationMessages<ReferralEligibilityRuleViewState>,
        val isCtaEnabled: Boolean,
    ) : ReferralViewState()
}
