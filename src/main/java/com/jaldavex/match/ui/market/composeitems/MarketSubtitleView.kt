/*
 * Renders a market subtitle row, with the title pinned to the start edge and centered vertically,
 * and a right-aligned row of column views pinned to the end edge. The background shape and the
 * title color both come from the view state, and tooltip clicks are passed unchanged to every
 * column that is shown.
 */
package com.jaldavex.match.ui.market.composeitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import designsystem.backgroundColor
import designsystem.suspendedTextColor
import designsystem.textColor

@Composable
fun MarketSubtitleView(
    modifier: Modifier = Modifier,
    viewState: MarketSubtitleViewState,
    onTooltipsClick: (id: Long) -> Unit = {}
) {
    ConstraintLayout(modifier =
        modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.backgroundColor,
                shape = if (viewState.bottomRoundedCorner) {
                    RoundedCornerShape(
                        bottomEnd = Spacing.Large.dp,
                        bottomStart = Spacing.Large.dp
                    )
                } else {
                    RectangleShape
                })
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .heightIn(min = 28.dp)
    ) {
        val (title, columns) = createRefs()

        Text(
            viewState.title,
            Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            color = if (viewState.isSuspended) suspendedTextColor(MaterialTheme.colors) else MaterialTheme.colors.textColor,
            style = Typography.body14Regular()
        )
        Row(
            Modifier.constrainAs(columns) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                // The margin raises the bottom of the columns by ExtendedSpacing.Xsmall, while the
                // title stays centered between the top and bottom of the parent.
                bottom.linkTo(parent.bottom, margin = ExtendedSpacing.Xsmall.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            horizontalArrangement = Arrangement.End
        ) {
            viewState.columns.forEachIndexed { index, state ->
                val isLast = index == viewState.columns.indexOfLast { it != null }
                // A null entry draws no view, but it still counts in the index that isLast
                // compares against.
                if (state == null) return@forEachIndexed
                MarketSubtitleColumnView(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(end = if (isLast) 0.dp else ExtendedSpacing.Xsmall.dp),
                    state,
                    onTooltipsClick)
            }
        }
    }
}
