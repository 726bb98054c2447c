/*
 * Stacks surroundedContent, centred at the top of a ConstraintLayout, above content, which spans
 * the full width underneath. The top box reports its measured width into remembered state. That
 * width, converted to dp, is passed with borderViewState to surroundingBorder on the outer
 * modifier, so every size change of the top box recomposes the layout and updates the border.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun SurroundingBox(
    borderViewState: BorderViewState,
    modifier: Modifier = Modifier,
    surroundedContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Starts at 0.dp, so the border is first drawn with a zero width until the first measurement
    // arrives.
    val surroundedComponentWidth = remember { mutableStateOf(0.dp) }
    // Read here because the onSizeChanged callback is not composable and cannot read LocalDensity
    // itself.
    val density = LocalDensity.current
    ConstraintLayout(
        modifier = modifier
            .surroundingBorder(borderViewState, surroundedComponentWidth.value)
    ) {

        val (surroundedRef, contentRef) = createRefs()

        Box(
            modifier =
            Modifier
                .wrapContentSize()
                .constrainAs(surroundedRef) {
                    // Centred horizontally at the top, under the gap surroundingBorder leaves in its top edge.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .onSizeChanged {
                    // The size is in pixels, so 300 px at density 2.0 stores 150.dp.
                    surroundedComponentWidth.value = density.run { it.width.toDp() }
                }
        ) {
            surroundedContent()
        }

        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // Content is placed under the surrounded box, across the width.
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(surroundedRef.bottom)
                    // With both top and bottom linked, spare height is shared above and below the
                    // content box.
                    bottom.linkTo(parent.bottom)
                }
        ) {
            content()
        }
    }
}
