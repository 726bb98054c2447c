/*
 * Draws a placeholder event card whose blocks pulse in opacity while real content loads.
 * EventCardShimmer fixes the card height, puts either a tall thumbnail or a short banner on top,
 * then stacks a scoreboard row and an odds row below. Each private section only arranges blocks
 * and leaves the drawing and animation to LoadingItem, which keeps its own transition.
 */
package com.jaldavex.core.event.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import designsystem.cardBackground

@Composable
fun EventCardShimmer(withThumbnail: Boolean, modifier: Modifier = Modifier) {
    // The clip comes before the background so the colour fills the rounded shape. With a
    // thumbnail, 268 − 56 − 68 leaves 144dp for the weighted thumbnail, its top padding included.
    // Without one, banner 32 + 56 + 68 = 156 sits inside 158.
    Column(
        modifier = modifier
            .height(if (withThumbnail) 268.dp else 158.dp)
            .clip(RoundedCornerShape(Spacing.Large.value))
            .background(MaterialTheme.colors.cardBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (withThumbnail) {
            // weight(1f) gives the thumbnail whatever height the fixed-height rows leave over.
            // Padding skips the bottom edge so the thumbnail meets the scoreboard directly.
            EventCardShimmerThumbnail(
                modifier = Modifier
                    .padding(
                        start = ExtendedSpacing.Xxsmall.value,
                        top = ExtendedSpacing.Xxsmall.value,
                        end = ExtendedSpacing.Xxsmall.value
                    )
                    .fillMaxWidth()
                    .weight(weight = 1f)
            )
        } else {
            // The height is set before the padding, so the top padding is taken out of the 32dp
            // rather than added to it.
            EventCardShimmerBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .padding(top = ExtendedSpacing.Small.value)
                    .padding(horizontal = ExtendedSpacing.Small.value)
            )
        }

        // No width is given, so the Column's centring places this row in the middle of the card.
        EventCardShimmerScoreboard(
            modifier = Modifier
                .height(56.dp)
                .padding(top = ExtendedSpacing.Small.value)
                .padding(horizontal = ExtendedSpacing.Small.value)
        )

        EventCardShimmerOdds(
            modifier = Modifier
                .height(68.dp)
                .padding(horizontal = ExtendedSpacing.Small.value)
        )
    }
}

@Composable
private fun EventCardShimmerBanner(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoadingItem(
            modifier = Modifier
                .width(168.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(Spacing.Medium.value))
        )
    }
}

@Composable
private fun EventCardShimmerOdds(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This local value, not the parameter, goes to the items; the parameter is already applied
        // to the Row. With weight(1f) each of the three blocks gets an equal share of the width
        // left after the two gaps.
        val modifier = Modifier
            .weight(1f)
            .height(40.dp)
            .clip(RoundedCornerShape(Spacing.Medium.value))
        LoadingItem(modifier = modifier)
        LoadingItem(modifier = modifier)
        LoadingItem(modifier = modifier)
    }
}

@Composable
private fun EventCardShimmerScoreboard(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val roundedShape = RoundedCornerShape(Spacing.Medium.value)
        // The row is 100 + 36 + 100dp plus two Xsmall gaps wide. The two long blocks are the same
        // instance placed on either side of the short one.
        val modifierLong = Modifier
            .width(100.dp)
            .height(32.dp)
            .clip(roundedShape)
        val modifierShort = Modifier
            .width(36.dp)
            .height(20.dp)
            .clip(roundedShape)
        LoadingItem(modifier = modifierLong)
        LoadingItem(modifier = modifierShort)
        LoadingItem(modifier = modifierLong)
    }
}

@Composable
private fun EventCardShimmerThumbnail(modifier: Modifier = Modifier) {
    // Only the top corners are rounded, so the thumbnail's bottom edge stays square. The clip
    // follows the caller's padding, so it shapes the padded area.
    LoadingItem(
        modifier = modifier.clip(
            RoundedCornerShape(
                topStart = Spacing.Intermediate.value,
                topEnd = Spacing.Intermediate.value
            )
        )
    )
}

@Composable
private fun LoadingItem(modifier: Modifier = Modifier) {
    // Every LoadingItem creates its own transition, so blocks do not share animation state. The
    // labels only name the animations for tooling.
    val infiniteTransaction = rememberInfiniteTransition("Load infinite transition")
    // Alpha waits 200ms, fades from 1.0 to 0.2 over 800ms, then Reverse plays it back. A full
    // fade-out-and-back cycle takes about 2 × (200 + 800) = 2000ms.
    val alpha by infiniteTransaction.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.2f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 800,
                delayMillis = 200
            ),
            RepeatMode.Reverse
        ),
        "Load alpha animation"
    )
    // The Box has no content, so the caller's modifier decides its size and shape. The background
    // is appended after any clip in that chain, so it fills the clipped outline.
    Box(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.shimmerColor().copy(
                    alpha = alpha
                )
            )
    )
}
