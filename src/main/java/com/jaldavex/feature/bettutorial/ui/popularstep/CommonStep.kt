/*
 * Shared pieces for tutorial steps: a header that shows a progress bar and a close button, and
 * helpers that build a rounded-rectangle Path from a rectangle or from a laid-out node's bounds,
 * plus pixel-to-Dp conversion. The LayoutCoordinates overload places its rectangle in root
 * coordinates, so its path matches anything else drawn in that space. The Offset and Size overload
 * leaves the coordinate space to the caller.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.progressbar.ProgressBar
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import resources.R
import theme.ExtendedSpacing
import theme.iconPrimary

/**
 * Status bar padding comes before the medium top spacing, so the header always starts below the
 * system bar and then gets its own gap.
 */
@Composable
internal fun ProgressHeader(
    viewState: TutorialStep,
    onCloseClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = ExtendedSpacing.Medium.dp),
    ) {
        // Centered, the bar takes a third of the header width, since 0.33333334f is the Float
        // nearest 1/3. On a 360 dp wide header it spans about 120 dp.
        ProgressBar(
            viewState = viewState.progressBar,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.33333334f)
        )
        // Padding is applied before clickable, so the end spacing lies outside the tap area. The
        // null content description leaves the icon with no spoken label.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = ExtendedSpacing.Medium.dp)
                .clickable(role = Role.Button, onClick = onCloseClicked)
                .withTestTag("TutoFirstBetCloseTutorialButton"),
            tint = MaterialTheme.colors.iconPrimary
        )
    }
}

/**
 * Corners default to zero, giving a plain rectangle whose top-left is layoutOffset. Radii are
 * passed to RoundRect by name, so their differing parameter order is harmless.
 */
@Composable
internal fun createRoundRectPath(
    layoutOffset: Offset,
    size: Size,
    topLeftRadius: CornerRadius = CornerRadius.Zero,
    topRightRadius: CornerRadius = CornerRadius.Zero,
    bottomLeftRadius: CornerRadius = CornerRadius.Zero,
    bottomRightRadius: CornerRadius = CornerRadius.Zero
): Path {
    return Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(layoutOffset, size),
                topLeft = topLeftRadius,
                topRight = topRightRadius,
                bottomRight = bottomRightRadius,
                bottomLeft = bottomLeftRadius
            )
        )
    }
}

/**
 * positionInRoot gives the node's top-left relative to the root, and the integer pixel size is
 * turned into a float Size.
 */
@Composable
internal fun createRoundRectPath(
    layoutCoordinates: LayoutCoordinates,
    topLeftRadius: CornerRadius = CornerRadius.Zero,
    topRightRadius: CornerRadius = CornerRadius.Zero,
    bottomLeftRadius: CornerRadius = CornerRadius.Zero,
    bottomRightRadius: CornerRadius = CornerRadius.Zero
): Path {
    val offset = layoutCoordinates.positionInRoot()
    val size = layoutCoordinates.size.toSize()
    return Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = Offset(offset.x, offset.y),
                    size = Size(size.width, size.height)
                ),
                topLeft = topLeftRadius,
                topRight = topRightRadius,
                bottomRight = bottomRightRadius,
                bottomLeft = bottomLeftRadius
            )
        )
    }
}

/**
 * Divides by the density's scale: 300f px at density 3 gives 100 dp.
 */
internal fun Float.pxToDp(density: Density): Dp = with(density) { this@pxToDp.toDp() }
/**
 * Integer pixels convert the same way, so 90 px at density 2 gives 45 dp.
 */
internal fun Int.intPxToDp(density: Density): Dp = with(density) { this@intPxToDp.toDp() }
