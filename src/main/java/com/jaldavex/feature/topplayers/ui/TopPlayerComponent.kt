/*
 * Draws a top-player card as a Box of stacked layers: a background image, an optional lightning
 * animation, jersey and overlay pictures, the text and score column, and a selection image on top.
 * TopPlayerComponent only lays out these layers from a TopPlayerViewState. TopPlayerContent reads
 * the same state for the position badge, names, timer, scoreboard and odds, and sends each odds
 * tap to one of the two callbacks. TopPlayerLightning keeps its own play state and replays a
 * one-shot animation after a pause.
 */
package com.jaldavex.feature.topplayers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.conditional
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.smallSize as ScoreboardComponentHeight
import com.jaldavex.core.scoreboard.ui.component.ScoreboardTimerComponent
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTypography
import com.jaldavex.tactics.odds.BettingOdds
import kotlinx.coroutines.delay
import app.ui.format.OffsetUtils
import theme.Radius
import theme.Spacing
import theme.firstNameStyle
import theme.lastNameStyle
import theme.playerNameText
import theme.scoreBackground

@Composable
internal fun TopPlayerComponent(
    viewState: TopPlayerViewState,
    onOddsClick: (eventId: Long, position: IntOffset) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box draws its children in declaration order, so each later child paints over the earlier
    // ones: the content column lies above every image, and the selection image lies above
    // everything.
    Box(
        modifier = modifier.withTestTag("TopPlayerCard")
    ) {
        // The background fills the whole card and sits at the bottom of the stack; the state's
        // value is handed to Coil as the image model.
        AsyncImage(
            model = viewState.backgroundImageState.value,
            modifier = Modifier
                .fillMaxSize()
                .withTestTag("TopPlayerBackground"),
            contentDescription = null,
        )
        // The lightning appears only when withLightning is set, and it sits above the background
        // but below the jersey and overlay pictures.
        if (viewState.withLightning) {
            TopPlayerLightning(
                modifier = Modifier
                    .padding(Spacing.Xxsmall.dp)
            )
        }
        AsyncImage(
            model = viewState.jerseyImageState.value,
            modifier = Modifier
                .padding(horizontal = Spacing.Xsmall.dp)
                .padding(bottom = Spacing.Xxsmall.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .withTestTag("TopPlayerJersey"),
            contentDescription = null
        )
        // Padding comes before fillMaxWidth and clip, so the picture is inset from the card edges
        // and its rounded bottom corners follow the inset area. TopCenter alignment with FillWidth
        // scaling keeps the top of the picture visible when the scaled image is taller than its
        // bounds, as it can be under the fixed height.
        AsyncImage(
            model = viewState.overlayImageState.value,
            modifier = Modifier
                .padding(horizontal = Spacing.Xxsmall.dp)
                .padding(bottom = Spacing.Xxsmall.dp)
                .fillMaxWidth()
                // Without odds the player picture gets a fixed height
                .conditional(!viewState.oddsViewState.visible) {
                    height(80.dp)
                }
                .clip(
                    RoundedCornerShape(
                        bottomStart = Radius.Intermediate.dp,
                        bottomEnd = Radius.Intermediate.dp
                    )
                )
                .align(Alignment.BottomCenter),
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // fillMaxSize gives the column a bounded height, which the weighted spacer inside needs in
        // order to push the score block to the bottom.
        TopPlayerContent(
            viewState = viewState,
            onOddsClick = onOddsClick,
            onSuspendedOddsClick = onSuspendedOddsClick,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.Small.dp)
                .padding(bottom = Spacing.Small.dp)
        )
        if (viewState.isSelected) {
            // matchParentSize sizes the image to the Box after the other children are measured, so
            // the selection layer never enlarges the card.
            Image(
                painter = painterResource(R.drawable.top_player_overlay),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

@Composable
private fun TopPlayerContent(
    viewState: TopPlayerViewState,
    onOddsClick: (eventId: Long, position: IntOffset) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // run exposes the view-state properties directly, and the local firstName and lastName
        // shadow the properties of the same name.
        viewState.run {
            // Kotlin's uppercase() does not depend on the device locale, so "anna" becomes "ANNA"
            // on every device.
            val firstName = firstName.uppercase()
            val lastName = lastName.uppercase()
            if (positionViewState.visible) {
                BadgeInline(
                    viewState = BadgeInlineViewState(
                        text = positionViewState.data,
                        specs = BadgeInlineSpecs(
                            BadgeTypography.Regular,
                            BadgeInlineType.NORMAL,
                            BadgeShape.Rounded
                        ),
                    ),
                    modifier = Modifier.withTestTag("TopPlayerPosition")
                )
                Spacer(modifier = Modifier.height(Spacing.Xxsmall.dp))
            } else {
                // Keeps the names at the same height when there is no position badge
                Spacer(modifier = Modifier.height(Spacing.Xlarge.dp))
            }
            // A single line with an ellipsis keeps a long name from growing the column and
            // squeezing the score block below.
            Text(
                text = firstName,
                modifier = Modifier.withTestTag("TopPlayerFirstName"),
                color = MaterialTheme.colors.playerNameText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = firstNameStyle
            )
            Text(
                text = lastName,
                modifier = Modifier.withTestTag("TopPlayerLastName"),
                color = MaterialTheme.colors.playerNameText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = lastNameStyle
            )
            // weight(1f) takes all the leftover height, which pins the timer, scoreboard and odds
            // to the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            // Only the top corners are rounded, so the timer sits as a tab flush on the scoreboard
            // below it.
            ScoreboardTimerComponent(
                viewState = timerViewState,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.scoreBackground,
                        shape = RoundedCornerShape(
                            topStart = Radius.Small.dp,
                            topEnd = Radius.Small.dp
                        )
                    )
                    .padding(horizontal = Spacing.Xxsmall.dp)
            )
            // The height is the scoreboard module's smallSize, imported under an alias.
            ScoreboardComponent(
                viewState = scoreboardViewState,
                modifier = Modifier
                    .height(ScoreboardComponentHeight)
                    .background(
                        color = MaterialTheme.colors.scoreBackground,
                        shape = RoundedCornerShape(Radius.Large.dp)
                    )
                    .padding(horizontal = Spacing.Xxxsmall.dp)
            )
            if (oddsViewState.visible) {
                // The context is read during composition and captured by the click lambda, because
                // the callback runs outside composition, where LocalContext cannot be read.
                val context = LocalContext.current
                BettingOdds(
                    viewState = oddsViewState.data,
                    onClick = { position ->
                        if (isSuspended) {
                            onSuspendedOddsClick()
                        } else {
                            // The tap position is passed through OffsetUtils.offsetByHalfSize with
                            // the context before it is forwarded together with the event id.
                            onOddsClick(eventId, OffsetUtils.offsetByHalfSize(position, context))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xxsmall.dp)
                )
            }
        }
    }
}

@Composable
internal fun TopPlayerLightning(
    modifier: Modifier = Modifier
) {
    // isPlaying starts as true, so the animation plays once on first composition.
    val isPlaying = remember { mutableStateOf(true) }
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            R.raw.top_player_lightning
        )
    )
    // With iterations = 1, the animation stops after one run with progress at 1f.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying.value,
        iterations = 1
    )

    // Replays the animation after a pause once it has finished
    LaunchedEffect(isPlaying.value) {
        // This effect is keyed on isPlaying, so it restarts on each change. When isPlaying turns
        // false, it waits 4000 ms and sets it back to true, and Lottie's default restart-on-play
        // starts the run from the beginning. If the composable leaves composition, the delay is
        // cancelled.
        if (isPlaying.value.not()) {
            delay(4000L)
            isPlaying.value = true
        }
    }

    // This runs for each new progress value. Reaching exactly 1f at the end of the single
    // iteration flips isPlaying to false, which triggers the pause effect above, so the cycle is
    // play, 4000 ms pause, play again.
    LaunchedEffect(progress) {
        if (progress == 1.0f) {
            isPlaying.value = false
        }
    }

    // The composition stays null until the raw resource loads, and nothing is drawn until then.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.fillMaxWidth()
    )
}
