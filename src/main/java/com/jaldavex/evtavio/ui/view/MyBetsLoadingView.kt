/*
 * Shows a placeholder bet card while bets load. It is a rounded column of shimmering blocks
 * arranged as a header row, selection rows, two full-width bars and a footer line, with separators
 * between the groups. Every block is a LoadingItem: a HorizontalShimmering clipped to a rounded
 * rectangle, whose size and corner radius come from the call site. Nothing depends on data. Sizes
 * are fixed dp values and colors come from the theme, so MyBetsLoadingView takes no parameters.
 */
package com.jaldavex.evtavio.ui.view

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
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.backgroundColor
import theme.shimmerBaseColor
import theme.shimmerEdgeColor
import theme.shimmerMidColor
import com.jaldavex.compose.shimmering.HorizontalShimmering
import com.jaldavex.tactics.separators.Separator

/**
 * Defaults to a Spacing.Small corner radius. The clip is appended after the caller's modifier, so
 * any padding the caller passes lies outside the clipped, shimmering area rather than inside it.
 */
@Composable
private fun LoadingItem(
    modifier: Modifier = Modifier,
    radius: Spacing = Spacing.Small,
) {
    val shape = RoundedCornerShape(radius.dp)
    // The gradient runs edge, mid, edge, with both edges at 90% alpha, so the band is symmetric
    // about its middle color.
    val shimmerColors = listOf(
        MaterialTheme.colors.shimmerEdgeColor().copy(alpha = 0.9f),
        MaterialTheme.colors.shimmerMidColor(),
        MaterialTheme.colors.shimmerEdgeColor().copy(alpha = 0.9f),
    )
    HorizontalShimmering(
        modifier = modifier.clip(shape),
        color = MaterialTheme.colors.shimmerBaseColor(),
        gradientColor = shimmerColors,
    )
}

@Composable
fun MyBetsLoadingView() {
    // The whole card has rounded corners of Spacing.Large on all four sides, drawn as a background
    // only, with no clipping of its children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundColor, RoundedCornerShape(Spacing.Large.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = ExtendedSpacing.Small.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            LoadingItem(
                modifier = Modifier.size(width = 70.dp, height = 16.dp),
            )
            // The weighted spacer takes all free width, pushing the following block to the row's
            // right edge. The same pattern is used in each row below.
            Spacer(modifier = Modifier.weight(1f))
            LoadingItem(
                modifier = Modifier.size(width = 20.dp, height = 20.dp),
            )
        }
        Separator()
        Row(
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.dp)
                .padding(top = ExtendedSpacing.Small.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This square block uses the larger Spacing.Large radius instead of the default.
            LoadingItem(
                modifier = Modifier.size(width = 16.dp, height = 16.dp),
                radius = Spacing.Large,
            )
            Column(
                modifier = Modifier.padding(start = ExtendedSpacing.Xxsmall.dp),
                verticalArrangement = Arrangement.spacedBy(space = ExtendedSpacing.Xxxsmall.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                LoadingItem(
                    modifier = Modifier.size(width = 72.dp, height = 15.dp),
                )
                LoadingItem(
                    modifier = Modifier.size(width = 89.dp, height = 16.dp),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            LoadingItem(
                modifier = Modifier.size(width = 35.dp, height = 16.dp),
            )
        }
        Row(
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.dp)
                .padding(top = ExtendedSpacing.Xsmall.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(space = ExtendedSpacing.Xxxsmall.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                LoadingItem(
                    modifier = Modifier.size(width = 167.dp, height = 19.dp),
                )
                LoadingItem(
                    modifier = Modifier.size(width = 102.dp, height = 19.dp),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            LoadingItem(
                modifier = Modifier.size(width = 46.dp, height = 28.dp),
                radius = Spacing.Medium,
            )
        }
        // The top padding on these separators puts Small spacing between the row above and the
        // line, because the rows themselves carry only top padding.
        Separator(
            modifier = Modifier
                .padding(
                    top = ExtendedSpacing.Small.dp,
                ),
        )
        Row(
            modifier = Modifier
                .padding(
                    top = ExtendedSpacing.Small.dp,
                )
                .padding(horizontal = ExtendedSpacing.Small.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            LoadingItem(
                modifier = Modifier.size(width = 53.dp, height = 20.dp),
            )
            Spacer(modifier = Modifier.weight(1f))
            LoadingItem(modifier = Modifier.size(width = 28.dp, height = 20.dp))
        }
        Row(
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.dp)
                .padding(top = ExtendedSpacing.Xsmall.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            LoadingItem(
                modifier = Modifier.size(width = 110.dp, height = 20.dp),
            )
            Spacer(modifier = Modifier.weight(1f))
            LoadingItem(modifier = Modifier.size(width = 75.dp, height = 20.dp))
        }
        // Padding comes before fillMaxWidth, so this 44 dp bar spans the card width minus Small
        // padding on each side. Since LoadingItem clips after this chain, the rounded
        // Spacing.Medium corners sit on the bar itself.
        LoadingItem(
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.dp)
                .padding(top = ExtendedSpacing.Small.dp)
                .fillMaxWidth()
                .height(height = 44.dp),
            radius = Spacing.Medium,
        )
        // This is the same bar as above, with a smaller Xsmall top gap so the two read as a pair.
        LoadingItem(
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.dp)
                .padding(top = ExtendedSpacing.Xsmall.dp)
                .fillMaxWidth()
                .height(height = 44.dp),
            radius = Spacing.Medium,
        )
        Separator(
            modifier = Modifier
                .padding(
                    top = ExtendedSpacing.Small.dp,
                ),
        )
        // The vertical padding gives this last line Xsmall space above and below, which closes off
        // the bottom of the card.
        LoadingItem(
            modifier = Modifier
                .padding(start = ExtendedSpacing.Small.dp)
                .padding(vertical = ExtendedSpacing.Xsmall.dp)
                .size(width = 241.dp, height = 12.dp),
        )
    }
}
