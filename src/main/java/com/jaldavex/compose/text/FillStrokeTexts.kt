package com.jaldavex.compose.text

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.strokeTextStyles
import com.jaldavex.compose.widget.RichText

/**
 * FillStrokeMarqueeText is used to create text with stroke and fill.
 *
 * @param text String, The text to be displayed.
 * @param repeatCount Int, The number of times to repeat the text.
 * @param strokeWidth Float, Add stroke around characters.
 * @param marqueeVelocity Dp, The scrolling speed of the marquee.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FillStrokeMarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    repeatCount: Int = 1,
    strokeWidth: Float = 1f,
    marqueeVelocity: Dp = 1.dp
) = RichText(
    text = AnnotatedStringState(
        text = "$text <stroke>$text</stroke> ".repeat(repeatCount),
        uiStyles = strokeTextStyles(strokeWidth)
    ),
    modifier = modifier.basicMarquee(
        Int.MAX_VALUE,
        MarqueeAnimationMode.Immediately,
        0,
        spacing = MarqueeSpacing(0.dp),
        velocity = marqueeVelocity
    ),
    color = color,
    style = style
)
