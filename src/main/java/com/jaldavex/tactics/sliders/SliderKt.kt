/*
 * Draws a discrete slider as a row of a tappable lower bound label, a Material slider over the
 * index range, and a tappable upper bound label. Drags and bound taps write to two shared states:
 * the integer selectedIndex and the float thumb position selectedValue. A LaunchedEffect keyed on
 * the index then reports each change through onIndexChange. During a drag, a floating label shows
 * the selected value above the thumb; labelOffset places it from the thumb position, the box width
 * and the label's measured size.
 */
package com.jaldavex.tactics.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.extensions.withTestTag
import designsystem.Spacing
import designsystem.sliderActive
import designsystem.sliderBoundContent
import designsystem.sliderBoundTextStyle
import designsystem.sliderInactive
import designsystem.sliderLabelBackground
import designsystem.sliderLabelContent
import designsystem.sliderLabelTextStyle
import designsystem.sliderThumb
import app.display2.SliderTickTarget
import app.display2.perform
import kotlin.math.max
import kotlin.math.min
import androidx.compose.material.Slider as MaterialSlider

/**
 * These radii only feed the label's vertical lift in SliderLabelLayer, so changing either moves
 * the label up or down.
 */
internal val SliderThumbRadius = 10.dp
internal val SliderThumbRippleRadius = 24.dp

@Composable
fun Slider(
  viewState: SliderViewState,
  onIndexChange: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  val view = LocalView.current
  val interactionSource = remember { MutableInteractionSource() }
  // Tracks only interactions on the bar; the bound labels do not use this source, so their taps
  // run with this false and give no haptic tick.
  val isDragged = interactionSource.collectIsDraggedAsState()
  // Read from viewState only on first composition; after that, the bar and the bound taps own it.
  val selectedIndex = remember { mutableStateOf(viewState.selectedIndex) }
  val selectedValue = remember { mutableStateOf(selectedIndex.value.toFloat()) }
  // Stays at zero until onSizeChanged reports, so the first frame places the label as if it had no
  // width or height.
  val labelSize = remember { mutableStateOf(IntSize(0, 0)) }
  val labelVisible = remember { mutableStateOf(false) }

  // Keyed on the index, not the float, so it runs at first composition and then only when the
  // rounded index changes; dragging from 2.1 to 2.4 fires nothing.
  LaunchedEffect(selectedIndex.value) {
    // Tick feedback only while the user drags the thumb
    if (viewState.withHaptic && isDragged.value) {
      view.perform(SliderTickTarget.SLIDER_TICK)
    }
    // Also runs on the first pass, so the caller receives the starting index too.
    onIndexChange(selectedIndex.value)
  }

  Row(
    modifier = modifier.withTestTag("Slider"),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    SliderBound(
      modifier =
          Modifier.clickable(
                  onClick =
                      remember {
                        {
                          // Clamped at 0, so a tap at the first index changes nothing. The float
                          // is set as well so the thumb jumps at once. No remember key is needed
                          // because this reads only remembered states.
                          val index = max(selectedIndex.value - 1, 0)
                          selectedIndex.value = index
                          selectedValue.value = index.toFloat()
                        }
                      },
              )
              .withTestTag("SliderMin"),
      label = viewState.firstNonBlankValue(),
      enabled = viewState.hasMultipleValues,
    )
    BoxWithConstraints(modifier = Modifier.weight(1f)) {
      // steps is the number of ticks between the ends of indexRange; with zero the bar moves
      // freely and SliderDragFinished pulls it back to the index.
      MaterialSlider(
          value = selectedValue.value,
          onValueChange = remember { SliderValueChange(selectedValue, selectedIndex, labelVisible) },
          modifier =
              Modifier.fillMaxWidth()
                  .padding(horizontal = Spacing.Xxsmall.size)
                  .withTestTag("SliderBar"),
          enabled = viewState.hasMultipleValues,
          valueRange = viewState.indexRange,
          steps = viewState.intermediateCount,
          onValueChangeFinished =
              remember(viewState) {
                // Keyed on viewState because the callback reads its intermediateCount.
                SliderDragFinished(viewState, selectedIndex, selectedValue, labelVisible)
              },
          interactionSource = interactionSource,
          colors =
              SliderDefaults.colors(
                  thumbColor = MaterialTheme.colors.sliderThumb,
                  disabledThumbColor = MaterialTheme.colors.sliderThumb,
                  activeTrackColor = MaterialTheme.colors.sliderActive,
                  inactiveTrackColor = MaterialTheme.colors.sliderInactive,
                  disabledActiveTrackColor = MaterialTheme.colors.sliderInactive,
                  disabledInactiveTrackColor = MaterialTheme.colors.sliderInactive,
                  activeTickColor = MaterialTheme.colors.sliderActive,
                  inactiveTickColor = MaterialTheme.colors.sliderInactive,
                  disabledActiveTickColor = MaterialTheme.colors.sliderInactive,
                  disabledInactiveTickColor = MaterialTheme.colors.sliderInactive,
              ),
      )
      // Leaving this branch forgets the remembered offset and layer callbacks, so they are rebuilt
      // with the current density and scope the next time the label appears.
      if (labelVisible.value) {
        val density = LocalDensity.current
        // Recomputes when selectedValue or labelSize changes, and notifies readers only when the
        // resulting offset differs.
        val offset = remember {
          derivedStateOf(SliderLabelOffset(viewState, density, selectedValue, this, labelSize))
        }
        // Position is applied in the graphics layer, so thumb moves update only the translation;
        // the size callback feeds labelSize back into both offsets.
        SliderLabel(
            modifier =
                Modifier.height(38.dp)
                    .graphicsLayer(remember { SliderLabelLayer(labelSize, offset) })
                    .onSizeChanged(remember { SliderLabelSizeChange(labelSize) })
                    .withTestTag("SliderLabel"),
            label = viewState.values[selectedIndex.value],
        )
      }
    }
    SliderBound(
      modifier =
          Modifier.clickable(
                  onClick =
                      remember(viewState) {
                        {
                          // Capped at the last index of values, so with 5 values a tap at index 4
                          // stays at 4. Keyed on viewState because it reads values.size.
                          val index = min(selectedIndex.value + 1, viewState.values.size - 1)
                          selectedIndex.value = index
                          selectedValue.value = index.toFloat()
                        }
                      },
              )
              .withTestTag("SliderMax"),
      label = viewState.lastNonBlankValue(),
      enabled = viewState.hasMultipleValues,
    )
  }
}

@Composable
private fun SliderLabel(
  modifier: Modifier,
  label: String,
) {
  Text(
      text = label,
      modifier =
          modifier
              .background(MaterialTheme.colors.sliderLabelBackground, RoundedCornerShape(4.dp))
              .padding(Spacing.Xsmall.size),
      color = MaterialTheme.colors.sliderLabelContent,
      textAlign = TextAlign.Center,
      style = sliderLabelTextStyle,
  )
}

@Composable
private fun SliderBound(
  modifier: Modifier,
  label: String,
  enabled: Boolean,
) {
  // Alpha 0 hides a disabled bound but keeps its width, so the bar gets the same space either way.
  Text(
      text = label,
      modifier =
          modifier
              .height(28.dp)
              .padding(horizontal = Spacing.Xsmall.size)
              .wrapContentWidth()
              .alpha(if (enabled) 1.0f else 0.0f),
      color = MaterialTheme.colors.sliderBoundContent,
      textAlign = TextAlign.Center,
      style = sliderBoundTextStyle,
  )
}

// Horizontal position of the label so that it follows the thumb inside the container
internal fun labelOffset(
  value: Float,
  valueRange: ClosedFloatingPointRange<Float>,
  containerWidth: Int,
  labelWidth: Int,
): Float {
  // The label's left edge travels from 0 to containerWidth minus labelWidth; for example, value 2
  // in 0..4 with container 300 and label 60 gives 240 × 0.5 = 120 px.
  val clamped = value.coerceIn(valueRange.start, valueRange.endInclusive)
  return (containerWidth - labelWidth) *
      calcFraction(valueRange.start, valueRange.endInclusive, clamped)
}

private fun calcFraction(
  start: Float,
  end: Float,
  value: Float,
): Float {
  val range = end - start
  // A zero-length range yields 0 instead of dividing by zero, which keeps the label at the left
  // edge.
  return (if (range == 0.0f) 0.0f else (value - start) / range).coerceIn(0.0f, 1.0f)
}
