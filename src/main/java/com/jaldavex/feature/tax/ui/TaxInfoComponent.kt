/*
 * Renders a read-only bet summary from one TaxInfoViewState: the stake, optional net stake and
 * odds, gross winnings, optional bonus and tax lines, the winnings after tax, and optional
 * explanation notes. Every amount, most labels and every visibility flag come already formatted in
 * the view state, so this composable does no arithmetic and keeps no state of its own. It stacks
 * the rows in one Column, and two Separators split it into three sections: stake, deductions and
 * bonuses, and final result. Each optional block shows only when its Boolean flag is true or its
 * nullable field is non-null.
 */
package com.jaldavex.feature.tax.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import theme.IconSize
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.textPrimary
import app.ui.colors.textSecondary
import app.ui.colors.iconTint
import app.compose.text.stringResourceWithPreview
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.tactics.separators.Separator
import config.ResourceIds
import androidx.compose.ui.res.painterResource

/**
 * The caller's modifier goes only on the outer Column. Each inner row starts from a fresh
 * Modifier, so padding the caller adds is not repeated inside.
 */
@Composable
fun TaxInfoComponent(
    viewState: TaxInfoViewState,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the column fills the available width
    // even if the caller did not ask for it.
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // SpaceBetween pins the fixed stake label to the start edge and the stake value group to
        // the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResourceWithPreview(R.string.stake, "Stawka"),
                style = Typography.body14Medium(),
                color = MaterialTheme.colors.textPrimary
            )
            // A nested Row keeps the optional freebet icon next to the stake amount. Without it,
            // SpaceBetween in the outer row would spread the icon away from the amount.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon shows only when useFreebet is true. Its end padding separates it from
                // the amount, and the null contentDescription marks it as decorative for
                // accessibility services.
                if (viewState.useFreebet) {
                    Image(
                        painter = painterResource(id = ResourceIds.freebetIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = ExtendedSpacing.Xxsmall.dp)
                            .size(IconSize.Small.dp),
                    )
                }
                Text(
                    text = viewState.stake,
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            }
        }
        // The net-stake row and its secondary subtitle share this one flag, so they appear or
        // disappear together.
        if (viewState.shouldDisplayTaxOnStakeRow) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResourceWithPreview(
                        R.string.stake_net,
                        "Stawka netto",
                    ),
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
                Text(
                    text = viewState.stakeNet,
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            }
            // The subtitle has no padding of its own, so it sits directly under the net-stake row
            // as a plain Column child.
            Text(
                text = viewState.taxOnStakeNetSubtitleText,
                style = Typography.label10Medium(),
                color = MaterialTheme.colors.textSecondary,
            )
        }
        // shouldDisplayOdds controls the whole row, label included. The odds value itself is drawn
        // only inside the lambda passed to odds.ifVisible, which receives the text as it.
        if (viewState.shouldDisplayOdds) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResourceWithPreview(R.string.rate, "Kurs"),
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
                viewState.odds.ifVisible {
                    Text(
                        text = it,
                        style = Typography.body14Medium(),
                        color = MaterialTheme.colors.textPrimary,
                    )
                }
            }
        }
        // This first Separator, with vertical padding, divides the stake section from the winnings
        // section below it.
        Separator(
            modifier = Modifier
                .padding(vertical = ExtendedSpacing.Xsmall.dp)
                .fillMaxWidth(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the fixed resource labels above, this label and its amount both come from the
            // view state, so the caller chooses the wording.
            Text(
                text = viewState.winningsLabelBeforeBoostAndTax,
                style = Typography.body14Medium(),
                color = MaterialTheme.colors.textPrimary
            )
            Text(
                text = viewState.winningsBeforeTax,
                style = Typography.body14Medium(),
                color = MaterialTheme.colors.textPrimary
            )
        }
        // displayTaxSubtitle is separate from shouldDisplayTaxOnStakeRow. The formula caption can
        // therefore show while the net-stake row is hidden, and the reverse is also possible.
        if (viewState.displayTaxSubtitle) {
            Text(
                text = stringResourceWithPreview(
                    R.string.stake_net_times_rate,
                    "stawka netto x kurs",
                ),
                style = Typography.label10Medium(),
                color = MaterialTheme.colors.textSecondary,
            )
        }
        // This row exists only when multiplusBonus is non-null, and that value, as it, is the
        // trailing amount. The percentage is a separate nullable field that shows as empty text
        // when null.
        viewState.multiplusBonus?.let {
            Row(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = ResourceIds.multiplusIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(IconSize.Small.dp),
                )
                // weight(1f) makes the percentage take all the width left in the row. That pushes
                // the optional freebet icon and the bonus amount to the end, after the spacedBy
                // gaps.
                Text(
                    text = viewState.multiplusBonusPercentage ?: "",
                    modifier = Modifier
                        .weight(1f),
                    style = Typography.caption12Medium(),
                    color = MaterialTheme.colors.textSecondary,
                )
                // isFreebetBonusIconVisible is a flag of its own, separate from useFreebet, which
                // controls the icon in the stake row.
                if (viewState.isFreebetBonusIconVisible) {
                    Image(
                        painter = painterResource(id = ResourceIds.freebetIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(IconSize.Small.dp),
                    )
                }
                Text(
                    text = it,
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            }
        }
        // The no-tax row shows only when noTaxBonus is non-null. The icon and its caption are
        // grouped in an inner Row so that SpaceBetween sends only the amount to the end edge.
        viewState.noTaxBonus?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row {
                    // Only this icon gets a ColorFilter, tinting it with the theme's iconTint. The
                    // other icons in this composable are drawn with their own colours.
                    Image(
                        painter = painterResource(id = ResourceIds.noTaxIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = ExtendedSpacing.Xxsmall.dp)
                            .size(IconSize.Small.dp),
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.colors.iconTint,
                        ),
                    )
                    // uppercase() runs on the resolved text at composition time, so the caption
                    // appears in capitals whatever case the resource uses. Kotlin's uppercase()
                    // does not depend on the device locale.
                    Text(
                        text = stringResourceWithPreview(
                            R.string.without_tax,
                            "BEZ PODATKU",
                        ).uppercase(),
                        style = Typography.caption12Medium(),
                        color = MaterialTheme.colors.textSecondary,
                    )
                }
                Text(
                    text = viewState.noTaxBonus ?: "",
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            }
        }
        // The freebet-tax row takes its amount from freebetTax, as it, and its label from
        // freebetText. That label falls back to empty text when freebetText is null.
        viewState.freebetTax?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = viewState.freebetText ?: "",
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
                Text(
                    text = it,
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            }
        }
        // The winnings-tax row and its secondary subtitle sit under the same null check on
        // winningTax, so the subtitle never shows without the tax amount.
        viewState.winningTax?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResourceWithPreview(R.string.winnings_tax, "Podatek od wygranych"),
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
                Text(
                    text = it,
                    style = Typography.body14Medium(),
                    color = MaterialTheme.colors.textPrimary,
                )
            }
            Text(
                text = viewState.taxOnWinningsSubtitleText,
                style = Typography.label10Medium(),
                color = MaterialTheme.colors.textSecondary,
            )
        }
        // This second Separator divides the deductions and bonuses from the final after-tax row.
        Separator(
            modifier = Modifier
                .padding(vertical = ExtendedSpacing.Xsmall.dp)
                .fillMaxWidth(),
        )
        // The final row uses the larger subtitle18 styles: a medium-weight label and a
        // regular-weight amount, both in the secondary colour. The label text comes from the view
        // state.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewState.winningsLabelAfterTax,
                style = Typography.subtitle18Medium(),
                color = MaterialTheme.colors.textSecondary
            )
            Text(
                text = viewState.winningsAfterTax,
                style = Typography.subtitle18Regular(),
                color = MaterialTheme.colors.textSecondary
            )
        }
        // Each explanation note appears only when its field is non-null. The stake note has Medium
        // top padding to set it apart from the final row.
        viewState.taxOnStakeExplanationText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.dp),
                color = MaterialTheme.colors.textSecondary,
                style = Typography.label10Medium()
            )
        }
        // The winnings note has only Xsmall top padding. When the stake note is absent, this note
        // sits just Xsmall below the final row.
        viewState.taxOnWinningsExplanationText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                color = MaterialTheme.colors.textSecondary,
                style = Typography.label10Medium()
            )
        }
    }
}
