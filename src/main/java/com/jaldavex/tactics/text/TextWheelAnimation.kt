/*
 * Renders a string as a row of per-character Text items, each animated by AnimatedContent when its
 * character changes. The string from the previous composition is kept in remembered state and
 * replaced only after composition, so the loop can still compare each new character with the old
 * one at the same index. A change from one digit to another slides by a distance scaled by the
 * difference between the digits; every other change slides by one height.
 */
package com.jaldavex.tactics.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import theme.getTextColor

/**
 * Rolls each digit from its previous value to the new one like a wheel;
 * any other character slides in by a single step.
 */
@Composable
public fun TextWheelAnimation(
    targetValue: String,
    modifier: Modifier = Modifier,
    initialValue: String = "",
    textStyle: TextStyle = TextStyle.Default,
    textColor: Color = MaterialTheme.colors.getTextColor,
    textDecoration: TextDecoration? = null,
    softWrap: Boolean = true,
) {
    // initialValue is read only on first composition, so the first frame animates from it to
    // targetValue.
    val previousValue = remember { mutableStateOf(initialValue) }
    // SideEffect runs after composition commits, so the loop below still reads the prior value.
    SideEffect { previousValue.value = targetValue }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        targetValue.forEachIndexed { i, char ->
            val previousChar = previousValue.value.getOrNull(i)
            val circles = if (previousChar?.isDigit() == true && char.isDigit()) {
                // Example: '7' to '3' gives 4, so the new digit enters from four heights below and
                // the old one leaves four heights up; '3' to '7' gives -4 and reverses the
                // direction.
                previousChar.digitToInt() - char.digitToInt()
            } else {
                // A new index beyond the previous length (getOrNull returns null) or any non-digit
                // falls here.
                1
            }
            // AnimatedContent runs a transition only when the character at this index changes.
            AnimatedContent(
                targetState = char,
                label = "TextWheelAnimation",
                transitionSpec = { slideInVertically { height -> height * circles } togetherWith slideOutVertically { height -> -height * circles } },
            ) { targetState ->
                Text(
                    text = targetState.toString(),
                    style = textStyle,
                    color = textColor,
                    textDecoration = textDecoration,
                    softWrap = softWrap
                )
            }
        }
    }
}
