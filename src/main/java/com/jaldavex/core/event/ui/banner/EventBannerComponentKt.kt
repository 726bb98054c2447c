/*
 * Draws an event banner row of two icons followed by a single-line event name, or nothing when the
 * view state is None. EventBannerComponent picks the branch from the sealed view state and hands
 * each icon's ImageSource to EventBannerImage, which shows a local resource, loads a URL
 * asynchronously or emits nothing.
 */
package com.jaldavex.core.event.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.shape.BottomCutoutShape
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.fadingEdge
import state.ImageSource

@Composable
fun EventBannerComponent(
    viewState: EventBannerViewState,
    modifier: Modifier = Modifier,
) {
    when (viewState) {
        is EventBannerViewState.Visible -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val iconSize = IconSize.Small.dp

            EventBannerImage(
                imageState = viewState.firstIconImageState,
                modifier = Modifier
                    .size(iconSize)
                    .clip(BottomCutoutShape(cutFraction = 0.8f))
                    .withTestTag("EventBannerFirstIcon"),
            )

            // The negative x offset moves this icon left so it overlaps the first one; offset does
            // not change its measured slot, so the title still starts after the unshifted
            // position.
            EventBannerImage(
                imageState = viewState.secondIconImageState,
                modifier = Modifier
                    .size(iconSize)
                    .offset(x = -ExtendedSpacing.Xxxsmall.dp)
                    .clip(CircleShape)
                    .withTestTag("EventBannerSecondIcon"),
            )

            // The name never wraps: with softWrap off, one line and an ellipsis, a long name stays
            // on a single row beside the icons.
            Text(
                text = viewState.name,
                modifier = Modifier
                    .fadingEdge(edges = 2)
                    .padding(start = ExtendedSpacing.Xxxsmall.dp)
                    .withTestTag("EventBannerTitle"),
                color = viewState.color,
                style = Typography.caption12Medium(),
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Nothing is emitted here, so the caller's modifier is never applied and the banner takes
        // no space.
        EventBannerViewState.None -> Unit
    }
}

@Composable
private fun EventBannerImage(
    imageState: ImageSource,
    modifier: Modifier = Modifier,
) {
    when (imageState) {
        is ImageSource.Resource -> Image(
            painter = painterResource(imageState.resId),
            contentDescription = null,
            modifier = modifier,
        )

        is ImageSource.Url -> AsyncImage(
            model = imageState.url,
            contentDescription = null,
            modifier = modifier,
        )

        // An empty source emits no node, so its size modifier is dropped and the items after it
        // move into its place.
        ImageSource.Empty -> Unit
    }
}
