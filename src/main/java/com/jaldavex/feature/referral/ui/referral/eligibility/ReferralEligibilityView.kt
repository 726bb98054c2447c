/*
 * Draws a full-screen scrolling backdrop holding one rounded card: an illustration, a title, a
 * centered subtitle, a soft separator, a list of rule rows and a large primary button.
 * ReferralEligibilityView reads only two fields from its state: rules, handed to the private Rules
 * composable, and isCtaEnabled, which sets the button's enabled flag. A click is passed straight
 * to onFinalizeClicked, so the caller decides what happens next. Each rule row takes its icon,
 * tint flag, title and subtitle as given in ReferralEligibilityRuleViewState; no status logic runs
 * here.
 */
package com.jaldavex.feature.referral.ui.referral.eligibility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.feature.referral.ui.referral.ReferralEligibilityRuleViewState
import com.jaldavex.feature.referral.ui.referral.ReferralViewState.ReferralEligibilityViewState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import designsystem.R as DesignSystemR
import strings.stringResource
import theme.CornerRadius
import theme.IconSize
import theme.Spacing
import theme.backgroundBasePrimary
import theme.backgroundSurfacePrimary
import theme.body14Medium
import theme.fillContentOnBackgroundPrimary
import theme.fillContentOnBackgroundTertiary
import theme.fillContentOnCtaPrimary
import theme.fillSuccessPrimary
import theme.title16Semibold
import theme.title22Default
import translations.R

@Composable
fun ReferralEligibilityView(
    state: ReferralEligibilityViewState,
    onFinalizeClicked: () -> Unit,
) {
    // The Box fills the screen and scrolls vertically, so a long rules list pushes the button
    // further down instead of clipping it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.backgroundBasePrimary)
    ) {
        // Padding is applied before background, so the Small horizontal and Medium vertical gap
        // stays in the base color and only the inner area gets the surface color with large
        // rounded corners.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                .background(
                    MaterialTheme.colors.backgroundSurfacePrimary,
                    RoundedCornerShape(CornerRadius.Large.dp),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = DesignSystemR.drawable.illus_quest),
                contentDescription = "",
                modifier = Modifier.padding(top = Spacing.Xxxlarge.dp)
            )

            Text(
                text = stringResource(R.string.referrals_is_not_ready_title, "Tu n'es pas pr\u00eat"),
                modifier = Modifier.padding(top = Spacing.Xlarge.dp),
                color = MaterialTheme.colors.fillContentOnBackgroundPrimary,
                style = title22Default(),
            )

            Text(
                text = stringResource(
                    R.string.referrals_is_not_ready_subtitle,
                    "Pour parrainer tes amis, ton inscription doit \u00eatre totalement finalis\u00e9e.",
                ),
                modifier = Modifier.padding(
                    start = Spacing.Xxlarge.dp,
                    end = Spacing.Xxlarge.dp,
                    top = Spacing.Small.dp,
                ),
                color = MaterialTheme.colors.fillContentOnBackgroundTertiary,
                style = body14Medium(),
                textAlign = TextAlign.Center
            )

            Separator(
                modifier = Modifier.padding(
                    start = Spacing.Small.dp,
                    top = Spacing.Xlarge.dp,
                    end = Spacing.Small.dp,
                    bottom = Spacing.Small.dp
                ),
                type = SeparatorType.SOFT,
            )

            // Rules emits its rows directly into this Column, so they stack between the soft
            // separator above and the button below.
            Rules(state.rules)

            // The enabled flag is taken from state.isCtaEnabled unchanged; this composable adds no
            // condition of its own.
            Button(
                onClick = onFinalizeClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.dp),
                text = stringResource(R.string.referrals_is_not_ready_cta, "Finaliser mon inscription"),
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.LARGE,
                ),
                enabled = state.isCtaEnabled
            )
        }
    }
}

/**
 * Renders one Row per rule in list order, choosing each row's padding from its position; an empty
 * list emits nothing, leaving the separator directly above the button.
 */
@Composable
private fun Rules(rules: List<ReferralEligibilityRuleViewState>) {
    rules.forEachIndexed { index, rule ->
        val isFirst = index == 0
        // For a one-element list, index 0 makes both isFirst and isLast true.
        val isLast = rules.size == index + 1

        // A separator goes above every row except the first, so n rules get n-1 separators and
        // none appear at either end of the list.
        if (!isFirst) {
            Separator(
                modifier = Modifier.padding(horizontal = Spacing.Small.dp),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    when {
                        // isFirst is tested before isLast, so a single rule gets the first-row
                        // padding (Xlarge top, Medium bottom) and never the Xxlarge bottom gap.
                        // With three rules: row 0 uses this branch, row 1 uniform Medium, row 2
                        // the isLast branch.
                        isFirst -> Modifier.padding(
                            start = Spacing.Medium.dp,
                            top = Spacing.Xlarge.dp,
                            end = Spacing.Medium.dp,
                            bottom = Spacing.Medium.dp,
                        )
                        isLast -> Modifier.padding(
                            start = Spacing.Medium.dp,
                            top = Spacing.Medium.dp,
                            end = Spacing.Medium.dp,
                            bottom = Spacing.Xxlarge.dp,
                        )
                        else -> Modifier.padding(Spacing.Medium.dp)
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint is the success color only when isStatusIconPositive is true; every other
            // status uses fillContentOnCtaPrimary.
            Icon(
                painter = painterResource(rule.statusIcon),
                contentDescription = "",
                modifier = Modifier.size(IconSize.Medium.dp),
                tint = if (rule.isStatusIconPositive) MaterialTheme.colors.fillSuccessPrimary else MaterialTheme.colors.fillContentOnCtaPrimary,
            )

            Column(
                modifier = Modifier.padding(start = Spacing.Small.dp),
            ) {
                // rule.title and rule.subtitle are string resource ids, resolved here at
                // composition time.
                Text(
                    text = stringResource(rule.title, "Premier d\u00e9p\u00f4t"),
                    style = title16Semibold(),
                    color = MaterialTheme.colors.fillContentOnBackgroundPrimary
                )
                Text(
                    text = stringResource(rule.subtitle, "Ton premier d\u00e9p\u00f4t a \u00e9t\u00e9 effectu\u00e9 !"),
                    modifier = Modifier.padding(top = Spacing.Xxsmall.dp),
                    style = body14Medium(),
                    color = MaterialTheme.colors.fillContentOnBackgroundTertiary,
                )
            }
        }
    }
}
