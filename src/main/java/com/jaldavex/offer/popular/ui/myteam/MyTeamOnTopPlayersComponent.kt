/*
 * Draws the my-team card as a box with a background image filling it, a looping animation loaded
 * from a url near the top, and a full-width button at the bottom. Tapping the card and tapping its
 * button both pass the same viewState.id to onClick, so either tap has the same effect. The
 * animation composition loads asynchronously. Until it resolves, read() returns null and
 * LottieAnimation receives a null composition.
 */
package com.jaldavex.offer.popular.ui.myteam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.text.stringResourceWithPreview
import app.resources.StringResources
import theme.ExtendedSpacing
import coil.compose.AsyncImage
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Separate tags let UI tests find the card and its button independently.
 */
private const val TEST_TAG_CARD = "MyTeamOnTopPlayersCard"
private const val TEST_TAG_BUTTON = "MyTeamOnTopPlayersButton"

@Composable
fun MyTeamOnTopPlayersComponent(
    viewState: MyTeamViewState.Available,
    onClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per spec, so the animation is loaded once for a given lottieUrl and not again on
    // each recomposition.
    val lottieComposition = rememberLottieComposition(
        spec = LottieCompositionSpec.Url(viewState.lottieUrl),
    )

    Box(
        modifier = modifier
            .clickable {
                // Same callback and id as the bottom button.
                onClick(viewState.id)
            }
            .withTestTag(TEST_TAG_CARD),
    ) {
        // The content description is null, so accessibility services skip this background image.
        AsyncImage(
            model = viewState.backgroundImageState.value,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
        )
        // Pinned to the top center below the extra-large spacing, capped at 116 dp high, and
        // looped without end.
        LottieAnimation(
            composition = lottieComposition.read(),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = ExtendedSpacing.Xxxlarge.dp)
                .height(116.dp),
            iterations = LottieConstants.IterateForever,
        )
        // Laid out last, so it is drawn above the image and animation and stays clickable at the
        // bottom edge.
        ButtonFromViewState(
            onClick = { onClick(viewState.id) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.dp)
                .padding(bottom = ExtendedSpacing.Small.dp)
                .align(Alignment.BottomCenter)
                .withTestTag(TEST_TAG_BUTTON),
            viewState = ButtonViewState(
                text = stringResourceWithPreview(
                    id = StringResources.com_jaldavex_feature_topplayers_ds_top_players_cta_create_bet,
                    preview = "Créer mon pari",
                ),
            ),
        )
    }
}

/**
 * Returns the result's current value, which stays null while loading and after a failed load.
 */
private fun LottieCompositionResult.read(): LottieComposition? {
    return value
}
