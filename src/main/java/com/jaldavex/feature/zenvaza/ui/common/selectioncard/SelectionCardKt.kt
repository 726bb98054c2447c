/*
 * Draws a selection card as a full-width column with 8dp gaps. It has a 68dp-high row whose
 * colours, icon and clickability all come from viewState.specs.type, then an optional centred
 * sub-legend and an optional reward badge. The composable keeps no state of its own. Everything it
 * draws is read from the SelectionCardViewState it receives, and taps reach the caller only
 * through onClick.
 */
package com.jaldavex.feature.zenvaza.ui.common.selectioncard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaShapeHolder
import drawables.Drawables
import app.shape.QuadrilateralShape
import app.compose.text.stringResourceStateWithPreview
import theme.deepGreen
import theme.white
import app.ui.colors.Typography

/**
 * Taps fire only when the caller passes isClickable = true and the card type also reports
 * isEditable. With the default isClickable of false, the card ignores taps whatever its type.
 */
@Composable
internal fun SelectionCard(
    modifier: Modifier = Modifier,
    viewState: SelectionCardViewState = SelectionCardViewState(),
    onClick: () -> Unit = {},
    isClickable: Boolean = false,
) {
    // Spacing applies only between children that are actually emitted, so hidden sub-legend or
    // reward sections add no extra 8dp gap.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The then() block picks one of two looks. When the type's isEdit is true, the row gets a
        // 2dp outline in the type's backgroundColor and no fill. Otherwise it gets a filled
        // background clipped to the medium shape.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .clickable(
                    enabled = isClickable && viewState.specs.type.isEditable,
                    onClick = onClick,
                )
                .then(
                    viewState.specs.type.takeIf { it.isEdit }
                        ?.let {
                            // takeIf returns null when isEdit is false, so the elvis branch below
                            // supplies the filled variant. Clipping after the border keeps the
                            // icon panel inside the outline's rounded corners.
                            Modifier
                                .border(
                                    width = 2.dp,
                                    color = it.backgroundColor,
                                    shape = ZenvazaShapeHolder.shapeMedium,
                                )
                                .clip(ZenvazaShapeHolder.shapeMedium)
                        }
                        ?: Modifier
                            .clip(ZenvazaShapeHolder.shapeMedium)
                            .background(
                                color = viewState.specs.type.backgroundColor,
                            ),
                ),
        ) {
            // The icon panel is 80dp wide and spans the full 68dp height, with a background of its
            // own clipped by the quadrilateral shape. The padding comes after the background, so
            // only the glyph shrinks: 80 - 2 × 24 leaves 32dp for it while the colour fills all
            // 80dp. A null contentDescription marks the icon as decorative.
            Icon(
                painter = painterResource(viewState.specs.type.labelRes),
                contentDescription = null,
                modifier = Modifier
                    .width(80.dp)
                    .fillMaxHeight()
                    .clip(
                        QuadrilateralShape(
                            bottomRightInsetX = 16.dp,
                        ),
                    )
                    .background(
                        color = viewState.specs.type.iconBackgroundColor,
                    )
                    .padding(horizontal = 24.dp),
                tint = viewState.specs.type.iconColor,
            )
            // The text column takes the width left after the 80dp panel and the 8dp gap. The end
            // padding keeps text 12dp from the card's right edge.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 12.dp),
            ) {
                // The scorer is uppercased and kept to one line, with an ellipsis when too long.
                Text(
                    text = viewState.scorer.uppercase(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = viewState.specs.type.textColor,
                    style = Typography.title22Bold().copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Black,
                        fontStyle = FontStyle.Italic,
                    ),
                )
                // The legend uses the same type textColor as the title, but at 14sp and light
                // weight, capped at two lines.
                RichText(
                    text = viewState.legend,
                    color = viewState.specs.type.textColor,
                    style = Typography.title22Bold().copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        fontStyle = FontStyle.Italic,
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Only the flag decides whether this row shows. An empty subLegend with the flag set still
        // takes one line of height and an 8dp gap.
        if (viewState.isSubLegendVisible) {
            Text(
                text = viewState.subLegend,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.white,
                textAlign = TextAlign.Center,
                style = Typography.title22Bold().copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                ),
            )
        }
        // The badge row is centred horizontally in the column, with the trophy image and text
        // aligned vertically.
        if (viewState.isRewardVisible) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            ) {
                Image(
                    painter = painterResource(Drawables.garantie_trophee),
                    contentDescription = null,
                )
                // The reward string is resolved from its StringResource and uppercased. The
                // padding comes after the white background, so the pill extends 2dp above and
                // below the text and 8dp on each side.
                Text(
                    text = stringResourceStateWithPreview(viewState.reward, "Reward").uppercase(),
                    color = MaterialTheme.colors.deepGreen,
                    style = Typography.title22Bold().copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Black,
                        fontStyle = FontStyle.Italic,
                    ),
                    modifier = Modifier
                        .clip(ZenvazaShapeHolder.shapeLarge)
                        .background(
                            color = MaterialTheme.colors.white,
                        )
                        .padding(vertical = 2.dp, horizontal = 8.dp),
                )
            }
        }
    }
}
