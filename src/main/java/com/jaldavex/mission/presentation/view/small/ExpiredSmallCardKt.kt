/*
 * Renders a tappable summary card for an expired mission. A cropped background image fills the
 * card. Over it, a centred column stacks an expired icon and label, the one-line title and the
 * two-line description. A looping Lottie icon sits in the top-end corner. The Lottie composition
 * and its progress are set up once at the top of ExpiredSmallCard and used by the animation drawn
 * last. A tap passes the view state's id to onCardClicked.
 */
package com.jaldavex.mission.presentation.view.small

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.ui.ExpiredSmallCardViewState
import drawables.Drawables
import resources.stringResourceWithPreview
import strings.Strings
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import theme.body16Regular
import theme.cardBackground
import theme.cardContent
import theme.headline28Regular
import theme.headline28Semibold
import coil.compose.AsyncImage

@Composable
fun ExpiredSmallCard(
    viewState: ExpiredSmallCardViewState,
    modifier: Modifier = Modifier,
    onCardClicked: (missionId: String) -> Unit = {},
) {
    // Loads the animation from the raw resource id held in the view state; the delegated
    // composition is null until loading finishes.
    val composition by
        rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.iconAnimationResourceIdentifier))
    // IterateForever keeps the progress cycling from 0 to 1 for as long as the card stays in
    // composition.
    val iconProgression by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Height follows width through the ratio, so a card 351dp wide is 351 / 2.3716216 ≈ 148dp
    // tall. The clip comes before clickable and background, so both the touch ripple and the fill
    // keep the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.3716216f)
            .clip(RoundedCornerShape(Spacing.Large.dp))
            .clickable { onCardClicked(viewState.id) }
            .withTestTag("ExpiredSmallCard")
            .background(MaterialTheme.colors.cardBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // As the first child of the Box, the image is painted underneath everything else. Crop
        // scales it to cover the whole card and trims what overflows, and the null description
        // marks it as decorative.
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // The column fills the card but is inset by Medium at the top and Large on each side, and
        // each of its children is centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = ExtendedSpacing.Medium.dp)
                .padding(horizontal = ExtendedSpacing.Large.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The row only wraps its content, so the column's centring places the icon and the
            // label together in the middle, with Xxsmall between them.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = Drawables.expiredIcon),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Large.dp),
                )
                Text(
                    text = stringResourceWithPreview(
                        id = Strings.expiredLabel,
                        preview = "Expired"
                    ),
                    color = MaterialTheme.colors.cardContent(),
                    style = headline28Regular(),
                )
            }

            // The title is capped at one line, and any longer text is cut with an ellipsis.
            RichText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp)
                    .withTestTag("ExpiredSmallCardTitle"),
                text = viewState.title,
                color = MaterialTheme.colors.cardContent(),
                style = headline28Semibold(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The description gets two lines before it is ellipsized.
            RichText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xxsmall.dp)
                    .withTestTag("ExpiredSmallCardDescription"),
                text = viewState.description,
                color = MaterialTheme.colors.cardContent(),
                style = body16Regular,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Declared last, so it is drawn above the image and the text. The padding is applied
        // before size, which keeps the 52dp square inside the top-end inset. Passing progress as a
        // lambda lets the animation read each new frame value without recomposing the whole card.
        LottieAnimation(
            composition = composition,
            progress = { iconProgression },
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(top = ExtendedSpacing.Medium.dp, end = ExtendedSpacing.Medium.dp)
                .size(52.dp),
            contentScale = ContentScale.Crop
        )
    }
}
