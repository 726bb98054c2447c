/*
 * Renders the footer with a top margin that, after the first layout, is raised so the footer
 * starts near a given fraction of its parent's height. The measured margin is kept in remembered
 * state, and writing it triggers recomposition with the new padding.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import kotlin.math.ceil
import theme.ExtendedSpacing

@Composable
internal fun TopMarginFooter(
    modifier: Modifier = Modifier,
    ratio: Double = 0.6, // = 3/5
    defaultMarginTop: Dp = ExtendedSpacing.Xxxlarge.dp
) {
    val currentDensity = LocalDensity.current
    // Null means not yet measured; while it stays null, every layout pass tries again.
    var footerPositionY by remember { mutableStateOf<Int?>(null) }
    val marginTop = footerPositionY?.dp ?: defaultMarginTop
    renderFooterScreen(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = marginTop)
            .onGloballyPositioned { layoutCoordinates ->
                layoutCoordinates.parentLayoutCoordinates?.size?.height?.let { parentHeight ->
                    // Measured only once: pushes the footer down to the given ratio of the parent's height
                    if (footerPositionY == null) {
                        val currentYPosition = layoutCoordinates.positionInRoot().y.toInt()
                        // Example: a parent 2000 px tall with ratio 0.6 gives 1200 px; at y 800 px
                        // that leaves 400 px, which divided by density 2.5 gives 160 dp.
                        val newMarginTop = (ceil(parentHeight * ratio) - currentYPosition)
                            .div(currentDensity.density)
                            .toInt()
                        // A footer already at or past the target keeps the default margin.
                        if (newMarginTop > 0) {
                            footerPositionY = newMarginTop
                        }
                    }
                }
            }
    )
}
