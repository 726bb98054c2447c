/*
 * Shows a selection name as centered text of up to three lines, followed by a soft separator, laid
 * out side by side in a single vertically centered row.
 */
package com.jaldavex.core.offer.ui.markets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.textPrimary
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType

@Composable
fun MarketText(
    selectionName: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the row, and its children are spaced by the extra-small
    // spacing token.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name is wrapped in an AnnotatedString with no styles; the body style sets the
        // starting size, and the label-10 font size is passed as the minimum size.
        AutoResizeText(
            text = AnnotatedString(selectionName),
            maxLines = 3,
            style = Typography.body14Medium(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textPrimary,
            minFontSize = Typography.label10Medium().fontSize
        )
        // The separator sits after the text in the same row, with its height fixed at 2 dp.
        Separator(modifier = Modifier.height(2.dp), type = SeparatorType.SOFT)
    }
}
