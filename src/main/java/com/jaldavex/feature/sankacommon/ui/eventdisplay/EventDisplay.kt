/*
 * Draws two circular remote icons, home and away, in one of two layouts chosen by the specs'
 * EventDisplaySize. SMALL overlaps the icons inside an 82dp-wide box and shows no text. Any other
 * size lays them out in a Row around tilted bold italic text, with the home icon set low and the
 * away icon set high. Every size value comes from the EventDisplaySize entry: height for the
 * container, padding as the icon diameter and duration as the font size.
 */
package com.jaldavex.feature.sankacommon.ui.eventdisplay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.TextStyles
import app.ui.theme.getWhite
import com.jaldavex.compose.extensions.withTestTag
import coil.compose.rememberAsyncImagePainter

/*** Compose ZENVAZA DS components */

@Composable
fun EventDisplay(
        viewState: EventDisplayViewState,
        modifier: Modifier = Modifier
) {
    val specs = viewState.specs
    // Only SMALL takes the box branch; every other entry falls through to the Row layout.
    if (specs.type == EventDisplaySize.SMALL) {
        // Small display: the two icons overlap diagonally inside a fixed-width box
        Box(
                modifier = modifier
                        .width(82.dp)
                        .height(specs.type.height)
        ) {
            // Home is pinned bottom-left and away top-right, so the overlap comes from corners
            // that face each other diagonally.
            EventDisplayIcon(
                    url = viewState.iconHome,
                    iconSize = specs.type.padding,
                    modifier = Modifier
                            .align(Alignment.BottomStart)
                            .withTestTag("EventDisplayHomeIcon")
            )

            EventDisplayIcon(
                    url = viewState.iconAway,
                    iconSize = specs.type.padding,
                    modifier = Modifier
                            .align(Alignment.TopEnd)
                            .withTestTag("EventDisplayAwayIcon")
            )
        }
    } else {
        // The Row is the size's height while each icon is its padding, so the Bottom and Top
        // alignments below shift the icons apart vertically only when that height exceeds the icon
        // diameter.
        Row(
                modifier = modifier
                        .height(specs.type.height),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            EventDisplayIcon(
                    url = viewState.iconHome,
                    iconSize = specs.type.padding,
                    modifier = Modifier
                            .align(Alignment.Bottom)
                            .withTestTag("EventDisplayHomeIcon"),
            )

            // The -2 degree rotation is a draw-time transform, so the text still takes its
            // unrotated space in the Row.
            Text(
                    text = viewState.text,
                    modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .rotate(-2f),
                    color = MaterialTheme.colors.getWhite(),
                    style = TextStyles.getDefaultTextStyle().copy(
                            fontSize = specs.type.duration,
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                    )
            )

            // Aligned to the Row's top, against the home icon at the bottom, giving the staggered
            // look.
            EventDisplayIcon(
                    url = viewState.iconAway,
                    iconSize = specs.type.padding,
                    modifier = Modifier
                            .align(Alignment.Top)
                            .withTestTag("EventDisplayAwayIcon")
            )
        }
    }
}

@Composable
private fun EventDisplayIcon(
    url: String,
    iconSize: Dp,
    modifier: Modifier = Modifier,
) {
    // The fixed size, circle clip and white backdrop come first, and the caller's modifier is
    // appended after them with then. Crop scaling fills the circle. A null contentDescription
    // leaves the image without a spoken description.
    Image(
            painter = rememberAsyncImagePainter(url),
            contentDescription = null,
            modifier =
            Modifier
                    .size(iconSize)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.getWhite())
                    .then(modifier),
            contentScale = ContentScale.Crop
    )
}
