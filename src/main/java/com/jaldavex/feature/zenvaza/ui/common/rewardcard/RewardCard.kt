/*
 * Draws a reward card as a column: a label strip on top, a row with an icon and an amount, and a
 * centred description, all inside a parallelogram outline drawn behind the content.
 * RewardCardViewState supplies the texts and the amount. Its specs type supplies both the colour
 * and the icon, so the outline and the label background always share one colour.
 */
package com.jaldavex.feature.zenvaza.ui.common.rewardcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaSpacing
import com.jaldavex.feature.zenvaza.ui.common.parallelogramPath
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaShapeHolder.shapeLarge
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmount
import strings.asString
import token.jaldavexBlue900
import theme.defaultTextStyle
import designsystem.textPrimary

@Composable
fun RewardCard(
    viewState: RewardCardViewState,
    modifier: Modifier = Modifier
) {
    // The border stroke is 2dp. Half of it (1dp) goes to parallelogramPath, and the full width is
    // taken from the label height for the last path argument.
    val parallelogramStrokeWidth = 2.dp
    // This is the label strip's height. With the 2dp stroke it gives (16 - 2) / 2 = 7dp as the
    // final parallelogramPath argument.
    val labelHeight = 16.dp

    // The colour comes from the spec type and is used for both the outline stroke and the label
    // background.
    val borderColor = Color(viewState.specs.type.getBorderColor(currentComposer, 0))
    // The draw lambda is remembered with borderColor as its key, so it is rebuilt only when the
    // colour changes. Size is read at draw time, so a new layout size needs no new lambda.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind(
                remember<DrawScope.() -> Unit>(borderColor) {
                    {
                        // Parallelogram border drawn behind the card content
                        drawPath(
                            path = parallelogramPath(
                                size,
                                Dp(ZenvazaSpacing.INSTANCE.labelWidth).toPx(),
                                Dp(ZenvazaSpacing.INSTANCE.cornerRadius).toPx(),
                                Dp(ZenvazaSpacing.INSTANCE.labelSkew).toPx(),
                                parallelogramStrokeWidth.toPx() / 2,
                                (labelHeight - parallelogramStrokeWidth).toPx() / 2
                            ),
                            color = borderColor,
                            style = Stroke(width = parallelogramStrokeWidth.toPx())
                        )
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label strip is 16dp tall, clipped to shapeLarge and filled with the border colour,
        // so it blends into the outline.
        Box(
            modifier = Modifier
                .height(labelHeight)
                .clip(shapeLarge)
                .background(
                    color = borderColor,
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label text is uppercased. CenterStart on the text overrides the Box's Center
            // alignment, and 8dp of horizontal padding keeps the text off the strip's edges.
            Text(
                text = viewState.label.asString("To share").uppercase(),
                style = defaultTextStyle.copy(
                    fontWeight = FontWeight.Black,
                    fontSize = 10.sp,
                    fontStyle = FontStyle.Italic
                ),
                color = MaterialTheme.colors.jaldavexBlue900,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterStart)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes from the spec type and is 24dp tall. A null contentDescription leaves
            // it out of accessibility services.
            Image(
                painter = painterResource(id = viewState.specs.type.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
            )
            // The amount is drawn at 28sp, bold and italic, and sits 8dp from the icon because of
            // spacedBy.
            ZenvazaChallengeAmount(
                viewState = viewState.zenvazaChallengeAmountViewState,
                style = defaultTextStyle.copy(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                ),
                color = MaterialTheme.colors.textPrimary
            )
        }
        // The description is centred across the full width, inset 36dp on each side and 12dp from
        // the bottom. The two padding calls add together because each one applies in turn.
        Text(
            text = viewState.description.asString("If you find 2 goalscorers or more and their scoring period"),
            style = defaultTextStyle.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            ),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp)
                .padding(bottom = 12.dp)
        )
    }
}
