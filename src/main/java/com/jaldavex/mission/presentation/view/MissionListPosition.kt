/*
 * Draws a narrow vertical rank marker: an up arrow, the rank itself and a down arrow, stacked and
 * centred in a 32dp column that fills the parent's height. The rank comes from the view state's
 * `RankIndicator`, which is either plain text, an animated medal, or null. A null rank leaves only
 * the two arrow slots. Visibility of each arrow is passed straight through from the view state's
 * flags.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankPositionIconDown
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankPositionIconUp
import theme.IconSize
import theme.label10Regular
import theme.primaryTextColor
import theme.title22Regular
import mission.card.MissionListPositionViewState
import mission.card.RankIndicator

@Composable
fun MissionListPosition(
    viewState: MissionListPositionViewState,
    modifier: Modifier = Modifier,
) {
    // The fixed 32dp width is shared by every rank form, so text must shrink to fit and the medal
    // animation is sized to exactly that width.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .width(32.dp)
            .fillMaxHeight(),
    ) {
        // The up arrow always occupies the top slot; only its `isVisible` flag changes between
        // rows.
        LeaderboardRankPositionIconUp(
            isVisible = viewState.isUpArrowVisible,
            modifier = Modifier.size(IconSize.Medium.dp),
        )

        // The rank is bound to a local value so the smart casts in each branch apply to that one
        // read of `viewState.rank`.
        when (val rank = viewState.rank) {
            is RankIndicator.Text -> {
                // Long rank text stays on one line, starting at the title22Regular style, with the
                // label10Regular font size given as the lower limit for resizing.
                AutoResizeText(
                    text = AnnotatedString(rank.text),
                    style = title22Regular(),
                    color = MaterialTheme.colors.primaryTextColor,
                    maxLines = 1,
                    minFontSize = label10Regular().fontSize,
                )
            }
            is RankIndicator.Medal -> {
                // The Lottie composition is loaded from the medal's raw resource and remembered
                // across recompositions; it is null until loading finishes.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rank.medal.animatedIcon))
                // The animation loops without end for as long as the medal stays in composition.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                )
                // Progress is passed as a lambda, so the frame state is read when the animation
                // draws rather than when this function runs.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(32.dp),
                )
            }

            // No rank draws nothing between the arrows; the column still keeps its width and the
            // arrow slots.
            null -> {}
        }

        LeaderboardRankPositionIconDown(
            isVisible = viewState.isDownArrowVisible,
            modifier = Modifier.size(IconSize.Medium.dp),
        )
    }
}
