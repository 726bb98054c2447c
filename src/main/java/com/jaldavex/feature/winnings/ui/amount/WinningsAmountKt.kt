/*
 * Shows a winnings amount as large display text, choosing the layout by the FormattedAmount
 * variant. A Full amount is one auto-resizing line. A Split amount puts an auto-resizing first
 * part in a row with a smaller second part. The second part's size is kept at 45% of the first
 * part's current size. Every size reported by the resizing text is also passed to
 * onTextSizeUpdated.
 */
package com.jaldavex.feature.winnings.ui.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.jaldavex.compose.widget.AutoResizeText
import app.ui.colors.Typography
import theme.textColor

@Composable
fun WinningsAmount(
    viewState: FormattedAmount,
    modifier: Modifier = Modifier,
    style: TextStyle = Typography.display106Regular(),
    onTextSizeUpdated: (TextUnit) -> Unit = {}
) {
    // Both branches get the same style, callback and modifier, so callers see the same resize
    // reporting for either variant.
    when (viewState) {
        is FormattedAmount.Full -> renderFull(viewState, style, onTextSizeUpdated, modifier)
        is FormattedAmount.Split -> renderSplit(viewState, style, onTextSizeUpdated, modifier)
    }
}

@Composable
private fun renderFull(
    viewState: FormattedAmount.Full,
    style: TextStyle,
    onTextSizeUpdated: (TextUnit) -> Unit,
    modifier: Modifier
) {
    // Kept to one line, the text can shrink in 0.8 steps from the style's size but not below the
    // display46 size.
    AutoResizeText(
        text = AnnotatedString(viewState.value),
        modifier = modifier,
        color = MaterialTheme.colors.textColor,
        maxLines = 1,
        style = style,
        resizeRatio = 0.8f,
        minFontSize = Typography.display46Regular().fontSize,
        onTextSizeChanged = onTextSizeUpdated
    )  
}

@Composable
private fun renderSplit(
    viewState: FormattedAmount.Split,
    style: TextStyle,
    onTextSizeUpdated: (TextUnit) -> Unit,
    modifier: Modifier
) {
    // This starts from the display106 size, not from the passed style, so the second part is sized
    // from that value until the first resize callback arrives.
    var textSize by remember { mutableStateOf(Typography.display106Regular().fontSize) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The callback stores the new size in textSize, which recomposes the second Text, and then
        // forwards the size to the caller. For example, if the first part shrinks to 60sp, the
        // second becomes 27sp.
        AutoResizeText(
            text = AnnotatedString(viewState.first),
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colors.textColor,
            maxLines = 1,
            style = style,
            resizeRatio = 0.8f,
            minFontSize = Typography.display46Regular().fontSize,
            onTextSizeChanged = {
                textSize = it
                onTextSizeUpdated(it)
            },
        )

        // The second part follows the resized first part at 45% of its size
        Text(
            modifier = Modifier.alignByBaseline(),
            text = viewState.second,
            color = MaterialTheme.colors.textColor,
            style = Typography.display46Regular().copy(
                fontSize = (textSize.times(0.45)))
        )
    }
}
