/*
 * Renders a ZenvazaChallengeAmountViewState centred in a Column, choosing between StrokeText and
 * ChallengeAmount by the state's isStroke flag. The caller's modifier sizes and places the Column,
 * while each child gets a bare Modifier.
 */
package com.jaldavex.feature.sankacommon.ui.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.colors.Typography
import app.ui.colors.defaultTextColor
import com.jaldavex.core.challenge.ui.amount.ChallengeAmount
import com.jaldavex.feature.sankacommon.ui.stroketext.StrokeText

/*** Compose ZENVAZA DS components */
@Composable
fun ZenvazaChallengeAmount(
    viewState: ZenvazaChallengeAmountViewState,
    modifier: Modifier = Modifier,
    style: TextStyle = Typography.display36Medium(),
    textAlign: TextAlign = TextAlign.Center,
    color: Color = MaterialTheme.colors.defaultTextColor,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (viewState.isStroke) {
            // In the stroke branch only style.color reaches StrokeText, as its inner colour, and
            // the text is held to one line; the textAlign and color parameters and the rest of
            // style are not passed here.
            StrokeText(
                text = viewState.amount,
                modifier = Modifier,
                innerColor = style.color,
                maxLines = 1
            )
        } else {
            // textAlign is merged into a copy of style, so a caller can change alignment without
            // building a new TextStyle; color is passed on its own, apart from style's colour.
            ChallengeAmount(
                amount = viewState.amount,
                modifier = Modifier,
                style = style.copy(textAlign = textAlign),
                color = color
            )
        }
    }
}
