/*
 * Converts a referral code result into the matching screen state, using string resources from the
 * app context and one feature flag. A result with a code becomes a detail state, an eligible
 * result becomes a rule checklist, and a not-eligible result becomes null, so callers receive a
 * nullable state; the loading state is never produced here.
 */
package com.jaldavex.feature.referral.ui.referral

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.asStyle
import com.jaldavex.compose.extensions.toTextContent
import com.jaldavex.feature.referral.ui.referral.eligibility.toRuleUiModel
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.deposit.ReferralCodeResult
import app.deposit.ReferralRequirement
import immutable.toValidationMessages
import app.ui.colors.Typography

class ReferralViewStateMapper(
    private val appContext: Context,
    private val featureFlipManager: FeatureFlipManager,
) {
    /**
     * Returns ReferralViewState? because the NotEligible branch yields null; rewardAmount and
     * hasFreebetDisclaimer only affect the Code branch.
     */
    fun mapToViewState(
        eligibility: ReferralCodeResult,
        rewardAmount: Int,
        hasFreebetDisclaimer: Boolean,
    ) = when (eligibility) {
        is ReferralCodeResult.Code -> {
            // The reward amount is inserted into its resource string and shown in the headline
            // style, and the code is uppercased, so abc12 is shown as ABC12.
            ReferralViewState.ReferralDetailViewState(
                reward = appContext
                    .getString(
                        R.string.referral_tool_bonus_amount_usual,
                        rewardAmount,
                    )
                    .replaceNbspEntity()
                    .toTextContent(
                        style = Typography.headline28Medium().asStyle(),
                    ),
                code = eligibility.code.uppercase(),
                copyText = R.string.referral_tool_copy_code_title,
                copyIcon = com.jaldavex.compose.R.drawable.ic_copy,
                hasFreebetDisclaimer = hasFreebetDisclaimer,
                conditionsText2 = buildAnnotatedString {
                    // Each conditions string is appended with the default HTML text styles into
                    // its own annotated string.
                    appendTextWithStyles(
                        appContext.getString(R.string.referral_revamp_affiliate_conditions_2),
                        defaultHtmlTextStyles(),
                    )
                },
                conditionsText3 = buildAnnotatedString {
                    appendTextWithStyles(
                        appContext.getString(R.string.referral_revamp_affiliate_conditions_3),
                        defaultHtmlTextStyles(),
                    )
                },
                isReferralCenterButtonVisible = featureFlipManager
                    .referralCenterPageFrontEnabled
                    .isEnabled(),
            )
        }

        is ReferralCodeResult.Eligible -> {
            // Requirements whose rule maps to no UI model are dropped from the list, yet they
            // still count when deciding whether the CTA is enabled.
            ReferralViewState.ReferralEligibilityViewState(
                rules = eligibility.requirements
                    .mapNotNull { requirement -> requirement.rule.toRuleUiModel(requirement.status) }
                    .toValidationMessages(),
                isCtaEnabled = eligibility.requirements.hasEnabledRule(),
            )
        }

        is ReferralCodeResult.NotEligible -> null
    }

    /**
     * True when at least one requirement's status needs action; for statuses [false, true] the CTA
     * is enabled, and an empty list gives false.
     */
    private fun List<ReferralRequirement>.hasEnabledRule(): Boolean =
        any { requirement -> requirement.status.needsAction.isTrue() }
}
