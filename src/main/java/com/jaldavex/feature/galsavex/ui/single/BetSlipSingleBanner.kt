/*
 * Draws a card's message as a tinted, shaped row: text with clickable links taking the remaining
 * width, then a close icon, all colored and padded from the message specs.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.colors.Typography
import com.jaldavex.compose.extensions.updateHyperlinkStyleIfNeeded
import config.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize

/**
 * The card's message shown under the card, with its links and a close button. A link click sends
 * the link's url; the close button hides the message.
 */
@Composable
internal fun BetSlipSingleBanner(
    viewState: BetSlipSingleCardViewState,
    onLinkClick: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val specs = viewState.cardMessageViewState.specs
    // The message type supplies both the text and background colors; the text color is reused for
    // link styling, the body text and the close icon tint, so all three match.
    val textColor = Color(specs.type.getTextColor(currentComposer, 0).toULong())
    // Link styling is applied first, and this same annotated string is both drawn and searched on
    // click, so link ranges line up with the tapped offsets.
    val text = viewState.cardMessageViewState.text.updateHyperlinkStyleIfNeeded(textColor).annotatedString
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(specs.type.getBackgroundColor(currentComposer, 0).toULong()), specs.style.shape)
            .padding(specs.style.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A tap looks up a URL annotation covering the tapped character offset; taps outside any
        // link do nothing, and where several overlap only the first url is sent.
        ClickableText(
            text = text,
            modifier = Modifier.weight(1f),
            style = Typography.caption12Regular().copy(color = textColor),
        ) { offset ->
            text.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
        }
        Icon(
            painter = painterResource(ResourceIds.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = ExtendedSpacing.Xsmall.dp)
                .size(IconSize.Small.dp)
                .clickable(onClick = onClose),
            tint = textColor,
        )
    }
}
