/*
 * Draws one column of a market subtitle header from a MarketSubtitleColumnViewState: a centered
 * label, then optionally a hint icon and a small loading spinner beneath it. The composable keeps
 * no state of its own. What appears depends only on the flags in the view state. Taps are reported
 * to the caller together with the column's marketId.
 */
package com.jaldavex.match.ui.market.composeitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.widget.IconClickable
import resources.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import theme.iconTint
import theme.loaderColor
import theme.textColor

@Composable
fun MarketSubtitleColumnView(
    modifier: Modifier = Modifier,
    viewState: MarketSubtitleColumnViewState,
    onTooltipsClick: (marketId: Long) -> Unit = { _ -> }
) {
    Column(
        modifier = modifier
    ) {
        // The fixed 52dp height gives each column's label the same slot, whatever the length of
        // its text.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .height(52.dp)
                .align(Alignment.CenterHorizontally),
            text = viewState.label.text.toString(),
            color = MaterialTheme.colors.textColor,
            textAlign = TextAlign.Center,
            style = Typography.label10Bold()
        )
        // The hint icon is drawn only when the flag is set. A tap passes viewState.marketId to
        // onTooltipsClick, whose default ignores it.
        if (viewState.hintIconVisible) {
            IconClickable(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = ExtendedSpacing.Xxsmall.value)
                    .height(IconSize.Xsmall.value)
                    .align(Alignment.CenterHorizontally),
                drawableRes = ResourceIds.hintIcon,
                iconSize = IconSize.Xsmall.value,
                tint = MaterialTheme.colors.iconTint,
                onClick = { onTooltipsClick.invoke(viewState.marketId) }
            )
        }
        // This flag is checked separately from hintIconVisible, so the icon and the spinner both
        // appear when both flags are true. The spinner uses the icon's size and top padding, so it
        // takes the same spot.
        if (viewState.hintIconLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xxsmall.value)
                    .size(IconSize.Xsmall.value)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.loaderColor,
                strokeWidth = 2.dp
            )
        }
    }
}
