/*
 * Renders the market part of a bet card from a MarketViewState. MyBetsMarketView dispatches on the
 * state's type. A plain bet gets one row with sport icon, selection and market labels, an optional
 * mission icon and an odds badge. A bet builder gets a header row with the sport icon, builder
 * icon, uppercase "MyCombi" title and odds, followed by one block per combo selection, each with a
 * status dot and a vertical line toward the next. Label, background and odds colors come from the
 * state, and status colors from the theme.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import text.stringResourceWithPreview
import ids.StringIds
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import colors.iconColor
import colors.lostColor
import colors.notSetColor
import colors.otherColor
import colors.wonColor
import config.ResourceIds
import io.ComboSelectionState
import io.MarketViewState
import io.MarketViewState.BetBuilderViewState
import io.MarketViewState.BetStatus
import io.MarketViewState.MyBetsViewState

/**
 * Any MarketViewState that is neither subtype draws nothing and takes no space, and the given
 * modifier is unused in that case.
 */
@Composable
fun MyBetsMarketView(state: MarketViewState, modifier: Modifier = Modifier) {
    when (state) {
        is MyBetsViewState -> MyBetsMarket(state, modifier)
        is BetBuilderViewState -> BetBuilderMarket(state, modifier)
        else -> Unit
    }
}

@Composable
private fun MyBetsMarket(state: MyBetsViewState, modifier: Modifier = Modifier) {
    // spacedBy puts an Xsmall gap between every pair of children. When the mission icon is hidden,
    // its gap disappears too, so the odds badge moves closer to the labels.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(state.backgroundColor)
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(top = ExtendedSpacing.Xsmall.dp, bottom = ExtendedSpacing.Small.dp),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(state.sportIcon),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Small.dp)
        )
        // The labels column takes all free width, pushing the mission icon and the odds badge to
        // the row's end.
        Column(Modifier.weight(1f)) {
            Text(
                text = state.selectionLabel,
                color = state.selectionLabelColor,
                style = Typography.body16Regular()
            )
            Text(
                text = state.marketLabel,
                color = state.marketLabelColor,
                style = Typography.body14Medium()
            )
        }

        if (state.missionIconVisible) {
            Icon(
                painter = painterResource(ResourceIds.missionIcon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
                tint = notSetColor(MaterialTheme.colors)
            )
        }
        // defaultMinSize keeps the badge at least 54 dp wide even for short odds. The text is
        // centred inside it, and the background is drawn before padding, so the rounded fill
        // includes the padding.
        Text(
            text = state.odds,
            modifier = Modifier
                .defaultMinSize(minWidth = 54.dp)
                .background(
                    state.oddsBackgroundColor,
                    RoundedCornerShape(Spacing.Medium.dp)
                )
                .padding(horizontal = ExtendedSpacing.Xsmall.dp, vertical = ExtendedSpacing.Xsmall.dp),
            color = state.oddsTextColor,
            style = Typography.body16Regular(),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun BetBuilderMarket(state: BetBuilderViewState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(state.backgroundColor)
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(top = ExtendedSpacing.Xsmall.dp, bottom = ExtendedSpacing.Small.dp)
    ) {
        // This row has no spacedBy, unlike MyBetsMarket, so gaps come from explicit padding on the
        // builder icon, the title and the mission icon.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = state.sportIcon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp)
            )
            Image(
                painter = painterResource(id = ResourceIds.betBuilderHeaderIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = ExtendedSpacing.Xsmall.dp,
                        end = ExtendedSpacing.Xxsmall.dp
                    )
                    .size(IconSize.Medium.dp)
            )
            // The string is uppercased at runtime, so the case of the resource text does not
            // affect what is shown.
            Text(
                text = stringResourceWithPreview(StringIds.MY_COMBI, "MyCombi").uppercase(),
                modifier = Modifier
                    .padding(end = ExtendedSpacing.Xsmall.dp)
                    .weight(1f),
                color = state.marketLabelColor,
                style = Typography.title22Semibold()
            )
            if (state.missionIconVisible) {
                Icon(
                    painter = painterResource(ResourceIds.missionIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = ExtendedSpacing.Xsmall.dp)
                        .size(IconSize.Small.dp),
                    tint = notSetColor(MaterialTheme.colors)
                )
            }
            Text(
                text = state.odds,
                modifier = Modifier
                    .defaultMinSize(minWidth = 54.dp)
                    .background(
                        color = state.oddsBackgroundColor,
                        shape = RoundedCornerShape(Spacing.Medium.dp)
                    )
                    .padding(
                        horizontal = ExtendedSpacing.Xsmall.dp,
                        vertical = ExtendedSpacing.Xsmall.dp
                    ),
                color = state.oddsTextColor,
                style = Typography.body16Regular(),
                textAlign = TextAlign.Center
            )
        }
        // There is one block per combo selection, in list order. An empty list leaves only the
        // header row.
        state.comboSelections.forEach { comboSelection ->
            BetBuilderSelections(state, comboSelection)
        }
    }
}

/**
 * Each selection is two rows: the status icon with the selection label, then the connecting line
 * with the market label. The market label is indented by the line's width, not aligned with the
 * selection label.
 */
@Composable
private fun BetBuilderSelections(state: BetBuilderViewState, comboSelection: ComboSelectionState) {
    Column(modifier = Modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BetBuilderIcon(comboSelection)
            Text(
                text = comboSelection.selectionLabel,
                Modifier.padding(start = ExtendedSpacing.Xxsmall.dp),
                color = comboSelection.selectionLabelColor,
                style = Typography.body16Regular()
            )
        }
        // height(IntrinsicSize.Min) sizes this row to its tallest child, the market text with its
        // bottom padding, so the Divider's fillMaxHeight stretches exactly that far. The 7.5 dp
        // padding on each side plus its 1 dp width makes a 16 dp column. When bottomLineVisible is
        // false, the divider still takes that space but uses Color.Unspecified instead of
        // treeColor, so the indent never changes.
        Row(modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
            verticalAlignment = Alignment.Top) {

            // Vertical line linking this selection to the next one
            Divider(
                modifier = Modifier
                    .padding(horizontal = 7.5.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = if (comboSelection.bottomLineVisible)  comboSelection.treeColor else Color.Unspecified
            )
            Text(
                text = comboSelection.marketLabel,
                modifier = Modifier.padding(
                    start = ExtendedSpacing.Xxsmall.dp,
                    bottom = ExtendedSpacing.Xsmall.dp
                ),
                color = state.marketLabelColor,
                style = Typography.body14Medium()
            )
        }

    }
}

@Composable
private fun BetBuilderIcon(comboState: ComboSelectionState) {
    // Each listed status maps to its own glyph and tint. Any other status draws no icon, so the
    // selection label then starts at the row's left edge.
    when (comboState.betStatus) {
        BetStatus.NotSet -> {
            Icon(iconRes = ResourceIds.notSetStatusIcon, tint = notSetColor(MaterialTheme.colors))
        }
        BetStatus.Won -> {
            Icon(
                iconRes = ResourceIds.wonStatusIcon,
                tint = wonColor(MaterialTheme.colors)
            )
        }
        BetStatus.Lost -> {
            Icon(
                iconRes = ResourceIds.lostStatusIcon,
                tint = MaterialTheme.colors.lostColor,
            )
        }
        BetStatus.Other -> {
            Icon(

                iconRes = ResourceIds.otherStatusIcon,
                tint = otherColor(MaterialTheme.colors)
            )
        }
        else -> Unit
    }
}

/**
 * The tint is used as the circle's background fill, while the glyph itself is tinted with the
 * theme's iconColor. Padding comes before size and clip, so the circle is ExtendedSpacing.Small
 * across and the total footprint adds Xxxsmall on every side. The inner Icon call resolves to the
 * Material Icon because it passes a painter rather than iconRes.
 */
@Composable
private fun Icon(modifier: Modifier = Modifier, iconRes: Int, tint: Color) {
    Box(
        modifier = modifier
            .padding(ExtendedSpacing.Xxxsmall.dp)
            .size(ExtendedSpacing.Small.dp)
            .clip(CircleShape)
            .background(tint)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = MaterialTheme.colors.iconColor
        )
    }
}
