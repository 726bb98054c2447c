/*
 * Draws a horizontal counter with a minus button, a value column, an optional end image and a plus
 * button, split by thin separators and framed by a rounded border. Every visual choice comes from
 * a CounterSpecs, and its buttonViewState supplies each button's look and enabled flag. Clicks
 * reach the caller through the repeatingClickable modifier rather than the buttons' own empty
 * onClick. Both buttons share one remembered interaction source.
 */
package com.jaldavex.tactics.counter

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.extensions.repeatingClickable
import com.jaldavex.tactics.separators.Separator
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.labelColor
import theme.labelTextStyle
import theme.valueColor

@Composable
fun Counter(
    specs: CounterSpecs,
    value: String,
    onStartButtonClick: (Int) -> Unit,
    onEndButtonClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
) {
    // Remembered so the same source survives recomposition; both button modifiers receive this one
    // instance.
    val interactionSource = remember { MutableInteractionSource() }
    // Intrinsic minimum height lets the fillMaxHeight separators stretch to the tallest child
    // instead of the whole available height. The alpha from the enabled state fades the entire
    // row, buttons included.
    val background =
        modifier
            .height(IntrinsicSize.Min)
            .border(
                specs.type.borderStroke(),
                RoundedCornerShape(Spacing.Medium.value),
            )
            .alpha(specs.state.alpha)
    Row(
        modifier = background,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
    ) {
        // Clicks are accepted only when the whole counter is enabled and this side is allowed. For
        // example, ENABLED with startButtonEnabled false blocks minus while plus stays active,
        // matching the flag buttonViewState puts in the model.
        val startButtonEnableState = specs.state == CounterEnabledState.ENABLED && specs.startButtonEnabled
        val startButtonModifier = Modifier
            .padding(
                start = ExtendedSpacing.Xsmall.value,
            )
            .padding(vertical = specs.size.sizeDp)
            .repeatingClickable(interactionSource, startButtonEnableState, onStartButtonClick)
        // onClick is empty, so presses reach onStartButtonClick only through the modifier.
        Button(
            model = specs.buttonViewState(CounterAction.MINUS),
            onClick = {},
            modifier = startButtonModifier,
        )

        Separator(Modifier.fillMaxHeight().width(1.dp), specs.type.separatorStyle)

        // Weight 1 gives the text column all width left after the buttons, separators and any
        // decoration.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The label appears only for LARGE; SMALL shows the value alone and ignores label.
            if (specs.size == CounterSize.LARGE) {
                Text(
                    text = label,
                    style = labelTextStyle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.labelColor,
                    textAlign = specs.alignment.textAlign,
                )
            }
            Text(
                text = value,
                style = specs.size.textStyle,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.valueColor,
                textAlign = specs.alignment.textAlign,
            )
        }

        // An End decoration draws its drawable at a fixed 20 dp, with no content description,
        // between the value and the second separator; NoDecoration adds nothing.
        when (val deco = specs.decoration) {
            is CounterDecoration.End -> {
                Image(
                    painter = painterResource(deco.drawableRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp), // Set explicit size here
                )
            }

            CounterDecoration.NoDecoration -> {}
        }

        Separator(Modifier.fillMaxHeight().width(1.dp), specs.type.separatorStyle)

        val endButtonEnableState = specs.state == CounterEnabledState.ENABLED && specs.endButtonEnabled
        val endButtonModifier = Modifier
            .padding(end = ExtendedSpacing.Xsmall.value)
            .padding(vertical = specs.size.sizeDp)
            .repeatingClickable(interactionSource, endButtonEnableState, onEndButtonClick)
        // Same scheme as the minus button, gated by endButtonEnabled and reporting to
        // onEndButtonClick.
        Button(
            model = specs.buttonViewState(CounterAction.PLUS),
            onClick = {},
            modifier = endButtonModifier,
        )
    }
}
