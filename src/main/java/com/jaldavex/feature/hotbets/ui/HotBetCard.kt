/*
 * Draws one hot-bet market as a rounded card from a HotBetViewState: a header row with an icon and
 * the market title, one MarketSelectionComponent per selection, and an optional footer tag.
 * HotBetCard is the public entry and places the private HotMarketHeader and HotMarketFooter in a
 * Column. The card keeps no state of its own. Whether selections are enabled or selected, and
 * whether the footer shows, all come from the view state built by HotBetViewStateMapper.
 */
package com.jaldavex.feature.hotbets.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import colors.cardBackground
import colors.footerTextColor
import colors.headerBackground
import colors.iconTint
import colors.titleTextColor
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionComponent
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagViewState
import config.ResourceIds
import text.stringResourceWithPreview
import visibility.Visibility

/**
 * Both click lambdas go unchanged to every selection row, so one pair of callbacks serves all rows
 * in viewState.selectionsViewStates.
 */
@Composable
fun HotBetCard(
    viewState: HotBetViewState,
    onSelectionClick: (Long, Long, IntOffset) -> Unit,
    onSuspendedSelectionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background so the card colour is painted inside the rounded shape;
    // swapping them would draw square corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.Large.value))
            .background(color = MaterialTheme.colors.cardBackground),
    ) {
        // background is applied before padding, so the header colour also fills the padded area
        // around the icon and title.
        HotMarketHeader(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.headerBackground)
                .padding(ExtendedSpacing.Small.value),
            marketTitle = viewState.name,
        )
        Spacer(modifier = Modifier.height(ExtendedSpacing.Small.value))
        // Rows appear in list order; an empty list leaves only the header, the two spacers and any
        // footer.
        viewState.selectionsViewStates.forEach { oddSelectionViewState ->
            MarketSelectionComponent(
                oddSelectionViewState,
                onSelectionClick = onSelectionClick,
                onSuspendedSelectionClick = onSuspendedSelectionClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ExtendedSpacing.Small.value,
                        end = ExtendedSpacing.Small.value,
                        bottom = ExtendedSpacing.Xsmall.value,
                    ),
            )
        }
        // Each row already ends with Xsmall bottom padding, so the gap under the last row is
        // Xsmall plus this Xxsmall.
        Spacer(modifier = Modifier.height(ExtendedSpacing.Xxsmall.value))

        // Only Visibility.Visible draws a footer; any other state, such as the Gone the mapper
        // sets when betCount is not positive, ends the card after this spacer.
        when (val footerViewState = viewState.footerViewState) {
            is Visibility.Visible -> {
                HotMarketFooter(
                    modifier = Modifier.fillMaxWidth(),
                    viewState = footerViewState.value,
                )
            }
            else -> Unit
        }
    }
}

/**
 * Puts a soft separator above a row holding the count tag from the view state, followed by the
 * caption from HotBetsStringRes.titleRes.
 */
@Composable
private fun HotMarketFooter(
    viewState: TagViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Separator(type = SeparatorType.SOFT)
        Row(
            modifier = Modifier.padding(ExtendedSpacing.Small.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Tag(viewState = viewState)
            Text(
                modifier = Modifier.padding(start = ExtendedSpacing.Xxsmall.value),
                text = stringResourceWithPreview(
                    id = HotBetsStringRes.titleRes,
                    preview = "paris placés en 5 minutes !"
                ),
                style = Typography.caption12Medium(),
                color = MaterialTheme.colors.footerTextColor,
            )
        }
    }
}

@Composable
private fun HotMarketHeader(
    modifier: Modifier,
    marketTitle: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the title.
        Icon(
            painter = painterResource(id = ResourceIds.hotMarketIcon),
            contentDescription = null,
            modifier = Modifier.size(IconSize.Medium.value),
            tint = MaterialTheme.colors.iconTint,
        )
        // The title is capped at two lines with an ellipsis, and minFontSize passes the widget the
        // size from Typography.minimumTextStyle.
        AutoResizeText(
            modifier = Modifier.padding(start = ExtendedSpacing.Xxsmall.value),
            text = AnnotatedString(marketTitle),
            style = Typography.body16Regular(),
            color = MaterialTheme.colors.titleTextColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            minFontSize = Typography.minimumTextStyle.fontSize,
        )
    }
}
