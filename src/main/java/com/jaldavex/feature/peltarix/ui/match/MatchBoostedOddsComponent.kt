/*
 * Renders a match's boosted-odds card from a BoostedOddsViewState.Match: a header row with the
 * uppercased title and an icon, then the selection name, then a footer row pairing the max-stake
 * text with a BoostedOddsButton. The component keeps no state of its own. All text comes from the
 * view state, and its only output is onOddsClick, which gets the view state's selectionId plus the
 * button's click offset after OffsetUtils.offsetByHalfSize adjusts it with the current Context.
 */
package com.jaldavex.feature.peltarix.ui.match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.format.OffsetUtils
import app.boost.ui.BoostedOddsViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.BoostedOddsButton
import resources.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import theme.body16Regular
import theme.caption12Medium
import theme.iconColor
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.tertiaryTextColor
import theme.title16Semibold

@Composable
fun MatchBoostedOddsComponent(
    viewState: BoostedOddsViewState.Match,
    onOddsClick: (selectionId: Long, offset: IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to this outer Column, and children are spaced by
    // ExtendedSpacing.Small.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the title all width left after the icon, so a long title is cut to
            // one ellipsized line instead of pushing the icon out.
            Text(
                text = viewState.title.uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = ExtendedSpacing.Small.dp)
                    .withTestTag("MatchPeltaRixTitle"),
                style = title16Semibold(),
                color = MaterialTheme.colors.primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // With a null contentDescription, accessibility services skip this icon.
            Icon(
                painter = painterResource(ResourceIds.icon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
                tint = MaterialTheme.colors.iconColor
            )
        }

        Text(
            text = viewState.selectionName,
            modifier = Modifier
                .withTestTag("MatchPeltaRixSelectionName"),
            style = body16Regular,
            color = MaterialTheme.colors.secondaryTextColor
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // LocalContext.current can only be read in composable scope, so it is captured here
            // for use inside the non-composable onClick lambda.
            val context = LocalContext.current

            // Label and value are joined with a single space, for example "Max 10" when the label
            // is "Max" and the value is "10". The text may wrap to two lines before it ellipsizes,
            // and weight keeps room for the button.
            Text(
                text = "${viewState.maxStakeLabel} ${viewState.maxStake}",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = ExtendedSpacing.Small.dp)
                    .withTestTag("MatchPeltaRixMaxStake"),
                style = caption12Medium,
                color = MaterialTheme.colors.tertiaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The click is passed on with this card's selectionId.
            BoostedOddsButton(
                viewState = viewState.buttonViewState,
                onClick = { o: IntOffset ->
                    onOddsClick(viewState.selectionId, OffsetUtils.offsetByHalfSize(o, context))
                }
            )
        }
    }
}
