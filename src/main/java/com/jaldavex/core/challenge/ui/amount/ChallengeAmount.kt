/*
 * Draws an already formatted amount string as one line of text that may shrink to fit, using the
 * 28 headline style and the high-emphasis text color unless the caller passes others.
 */
package com.jaldavex.core.challenge.ui.amount

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.widget.AutoResizeText
import theme.colorTextDefaultOnHighEmphasis
import theme.headline28Regular

@Composable
fun ChallengeAmount(
    amount: String,
    modifier: Modifier = Modifier,
    style: TextStyle = headline28Regular(),
    color: Color = MaterialTheme.colors.colorTextDefaultOnHighEmphasis
) {
    // maxLines 1 keeps the amount on a single line, and 8.sp is the smallest font size
    // AutoResizeText is allowed to use.
    AutoResizeText(
        text = AnnotatedString(amount),
        modifier = modifier,
        color = color,
        maxLines = 1,
        style = style,
        minFontSize = 8.sp
    )
}
