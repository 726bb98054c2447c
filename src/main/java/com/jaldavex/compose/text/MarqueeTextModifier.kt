/*
 * Scrolls content that is wider than its container sideways, back and forth. Measure lets the
 * content take its full width, stores both widths in snapshot state and places the content shifted
 * by the animated offset. Draw clips the content to a window the width of the container.
 * animateLoop watches those widths, restarts the scroll whenever the overflow changes, and reports
 * through the two callbacks which edges hide text. A caller must run animateLoop in a coroutine
 * for any scrolling to happen.
 */
package com.jaldavex.compose.text

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainWidth
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal class MarqueeTextModifier(
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val iterations: Int,
    private val spacing: Int,
    private val velocity: Dp,
    private val textHiddenLeft: (Boolean) -> Unit,
    private val textHiddenRight: (Boolean) -> Unit,
) : Modifier.Element,
    LayoutModifier,
    DrawModifier {

    /**
     * These are snapshot state written during measure, so the snapshotFlow in animateLoop sees
     * width changes.
     */
    private var containerWidth by mutableStateOf(0)
    private var textWidth by mutableStateOf(0)

    private val offsetAnimatable = Animatable(0f)
    /**
     * The offset stays between 0 and the overflow, and this sign turns it into a leftward shift
     * for LTR and a rightward shift for RTL.
     */
    private val directionSign = if (layoutDirection == LayoutDirection.Ltr) 1f else -1f

    /**
     * Offset 0 is the start edge and maxOffset is the end edge; in LTR, an offset of 5 out of 40
     * hides text on both sides.
     */
    private fun updateHiddenFlags(offset: Float, maxOffset: Float) {
        if (layoutDirection == LayoutDirection.Ltr) {
            textHiddenLeft(offset != 0f)
            textHiddenRight(offset != maxOffset)
        } else {
            textHiddenLeft(offset != maxOffset)
            textHiddenRight(offset != 0f)
        }
    }

    suspend fun animateLoop() {
        // With zero or negative iterations the loop exits at once and never calls the callbacks.
        if (iterations <= 0) return
        withContext(MarqueeAnimationContext) {
            snapshotFlow {
                // A 300-wide text in a 200-wide container gives 100, while equal widths give null
                // and do not scroll.
                if (textWidth > containerWidth) (textWidth - containerWidth).toFloat() else null
            }.collectLatest { maxOffset ->
                if (maxOffset == null) {
                    textHiddenLeft(false)
                    textHiddenRight(false)
                    offsetAnimatable.snapTo(0f)
                } else {
                    val animationSpec = horizontalTextSpec(maxOffset, spacing, velocity, density)
                    // collectLatest may have cancelled an earlier run partway through, so each run
                    // starts again from the start edge.
                    offsetAnimatable.snapTo(0f)
                    try {
                        // Scrolls to the end and back once per iteration.
                        repeat(iterations) {
                            offsetAnimatable.animateTo(maxOffset, animationSpec) {
                                updateHiddenFlags(value, maxOffset)
                            }
                            offsetAnimatable.animateTo(0f, animationSpec) {
                                updateHiddenFlags(value, maxOffset)
                            }
                        }
                    } finally {
                        // The finally block runs whether the loop ends or is cancelled by a width
                        // change, and it reports that text is hidden only at the end edge.
                        if (layoutDirection == LayoutDirection.Ltr) {
                            textHiddenLeft(false)
                            textHiddenRight(true)
                        } else {
                            textHiddenLeft(true)
                            textHiddenRight(false)
                        }
                    }
                }
            }
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable =
            measurable.measure(constraints.copy(maxWidth = Constraints.Infinity))
        // The natural width is clamped to the constraints, so 300 becomes 200 under a 200 maximum.
        containerWidth = constraints.constrainWidth(placeable.width)
        textWidth = placeable.width
        return layout(containerWidth, placeable.height) {
            // The offset is read inside the placement block, so each animation frame re-runs
            // placement.
            placeable.placeWithLayer((-offsetAnimatable.value * directionSign).roundToInt(), 0)
        }
    }

    override fun ContentDrawScope.draw() {
        // The clip uses the same signed offset as placement and is always containerWidth wide.
        val offset = offsetAnimatable.value * directionSign
        clipRect(
            left = offset,
            top = 0f,
            right = offset + containerWidth,
            bottom = size.height,
        ) {
            this@draw.drawContent()
        }
    }
}
