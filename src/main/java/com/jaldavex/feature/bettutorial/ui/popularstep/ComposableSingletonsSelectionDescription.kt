/*
 * Body content for the tutorial's selection step, kept as a ColumnScope lambda. It shows an
 * illustration aligned to the start edge, then centered text built from a string resource with an
 * emoji tag.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.R
import emoji.EmojiTag
import theme.ExtendedSpacing
import theme.textPrimary
import theme.title16Regular

/**
 * The ColumnScope receiver is what makes align(Alignment.Start) available to the image. The text
 * uses wider horizontal padding (Xxxlarge) than the image's start padding (Xxlarge).
 */
internal val selectionDescriptionContent: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_tutorial_selection),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.Start)
            .padding(start = ExtendedSpacing.Xxlarge.dp)
    )
    RichText(
        text = getEmojiAnnotatedString(
            R.string.tutorial_selection_description,
            EmojiTag.MONEY_MOUTH_EMOJI_TAG,
            "Paries sur la victoire de la France %s"
        ),
        modifier = Modifier.padding(horizontal = ExtendedSpacing.Xxxlarge.dp),
        color = MaterialTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = title16Regular
    )
}
