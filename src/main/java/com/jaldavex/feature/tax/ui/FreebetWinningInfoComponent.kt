/*
 * Shows a freebet winnings breakdown: a row for odds times stake, a row for the freebet stake with
 * an info icon, a separator, then a highlighted winnings row. Every value shown comes already
 * formatted from FreebetWinningInfoViewState. The labels in the first two rows are fixed string
 * resources.
 */
package com.jaldavex.feature.tax.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.tactics.separators.Separator
import drawables.ResourceIds
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.infoTextColor
import theme.winningsTextColor

@Composable
fun FreebetWinningInfoComponent(state: FreebetWinningInfoViewState, modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxWidth, so weighted labels have the full width
    // to share. Rows are spaced by Xsmall.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The label has weight 1f, so it takes all width the value leaves free and pushes the
        // value to the row's end.
        Row {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResourceWithPreview(R.string.odds_times_stake_label, "Cote x Mise"),
                color = MaterialTheme.colors.infoTextColor,
                style = Typography.body14Medium(),
            )
            Text(
                text = state.oddsTimeStakeValue,
                color = MaterialTheme.colors.infoTextColor,
                style = Typography.body14Medium()
            )
        }
        // Xxsmall spacing goes between the label, the icon and the value.
        Row(
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        ) {
            // The label is weighted, so the icon and value stay together at the right.
            Text(
                text = stringResourceWithPreview(R.string.freebet_stake_label, "Mise Freebets"),
                color = MaterialTheme.colors.infoTextColor,
                style = Typography.body14Medium(),
                modifier = Modifier.weight(1f)
            )
            // With a null contentDescription, accessibility services skip the icon.
            Image(
                painter = painterResource(ResourceIds.informationIcon),
                contentDescription = null,
            )
            Text(
                text = state.freebetStakeValue,
                color = MaterialTheme.colors.infoTextColor,
                style = Typography.body14Medium()
            )
        }

        // Divides the stake rows from the resulting winnings.
        Separator()

        Row {
            // This label comes from state, not a resource. The row uses the winnings color and
            // subtitle styles to stand out.
            Text(
                text = state.winningsLabel,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.winningsTextColor,
                style = Typography.subtitle18Medium(),
            )
            Text(
                text = state.winningsValue,
                color = MaterialTheme.colors.winningsTextColor,
                style = Typography.subtitle18Regular(),
            )
        }
    }
}
