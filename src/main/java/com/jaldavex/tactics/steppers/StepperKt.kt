package com.jaldavex.tactics.steppers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography

/**
 * A Stepper represents the sections to go through in a specific flow to get to a requested target.
 * It helps the user with orientation giving the tools to spot the place in the flow and the requested steps to complete.
 */
@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    viewState: StepperViewState = StepperViewState()
) =
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only START shows the counter text, for example "2/5"; NONE shows nothing.
        if (viewState.specs.counter == StepperMode.START) {
            Text(
                text = "${viewState.progress}/${viewState.count}",
                color = Color(viewState.specs.type.getCounterTextColor(currentComposer, 0).toULong()),
                style = Typography.caption12Regular()
            )
        }
        // Inclusive 1-based loop, so count 0 draws no steps.
        for (i in 1..viewState.count) {
            // Steps 1 to progress are filled, so progress 2 of 5 fills two and leaves three
            // unfilled; a progress above count fills all.
            val color =
                if (i <= viewState.progress) Color(viewState.specs.type.getStepFilledBackgroundColor(currentComposer, 0).toULong()) else Color(viewState.specs.type.getStepUnfilledBackgroundColor(currentComposer, 0).toULong())
            // Equal weights split the width left after the counter evenly between steps.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(8.dp)
                    .background(
                        color = color,
                        shape = RoundedCornerShape(Spacing.Medium.dp)
                    )
            )
        }
    }
