/*
 * Draws a 48 dp full-width header bar whose background, title and tooltip colors all switch on
 * FeatureHeaderViewState.isLive. A centered row shows the feature icon beside its uppercased
 * title, and a tooltip icon pinned to the right edge calls onTooltipClick when tapped. Test tags
 * on the row and both icons let UI tests locate them.
 */
package com.jaldavex.compose.widget.featureheader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.text.stringResource
import theme.ExtendedSpacing
import theme.IconSize
import theme.backgroundColor
import theme.iconColor
import theme.liveBackgroundColor
import theme.liveIconColor
import theme.liveTitleColor
import theme.title22Semibold
import theme.titleColor
import com.jaldavex.compose.extensions.withTestTag
import icons.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

@Composable
fun FeatureHeaderComponent(
    viewState: FeatureHeaderViewState,
    onTooltipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box lets the title row and the tooltip icon each take their own alignment, so the row is
    // centered across the full width regardless of the icon at the end.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(if (viewState.isLive) MaterialTheme.colors.liveBackgroundColor else MaterialTheme.colors.backgroundColor),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .withTestTag("FeatureHeaderBrandedName"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the drawable's own colors, whereas the tooltip icon is
            // tinted. A null contentDescription means accessibility services skip this icon.
            Icon(
                painter = painterResource(viewState.icon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(end = ExtendedSpacing.Xxsmall.value)
                    .size(IconSize.Medium.value)
                    .withTestTag("FeatureHeaderIcon")
            )
            // The resolved string is uppercased when drawn, using Kotlin's locale-invariant
            // uppercase(), so the resource itself can stay in normal case.
            Text(
                text = stringResource(viewState.title)
                    .uppercase(),
                style = title22Semibold,
                color = if (viewState.isLive) MaterialTheme.colors.liveTitleColor else MaterialTheme.colors.titleColor,
            )
        }

        // Padding precedes clickable in the modifier chain, so the end gap lies outside the tap
        // area and only the Large-sized icon responds to taps. CenterEnd places it against the
        // Box's right edge.
        Icon(
            painter = painterResource(id = R.drawable.ic_tooltip),
            contentDescription = null,
            tint = if (viewState.isLive) MaterialTheme.colors.liveIconColor else MaterialTheme.colors.iconColor,
            modifier = Modifier
                .padding(end = ExtendedSpacing.Small.value)
                .clickable(onClick = onTooltipClick)
                .size(IconSize.Large.value)
                .align(Alignment.CenterEnd)
                .withTestTag("FeatureHeaderHelpIcon"),
        )
    }
}
