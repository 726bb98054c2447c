/*
 * Builds a live-event card in Compose that stacks, by zIndex, a stream surface or thumbnail, a
 * border image, overlays, fading top banners and a bottom scoreboard with footer. When
 * viewState.bindStream is true, a SurfaceView is created through AndroidView and handed to
 * onBindStream once it exists, and a thumbnail covers it until playStream turns true. When
 * bindStream is false, only a plain thumbnail is shown. Thumbnails and banners appear at once and
 * fade out after a delay, so the stream shows well before the banners leave.
 */
package com.jaldavex.core.event.ui

import android.view.SurfaceView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.largeSize
import designsystem.R
import app.offer.match.MatchViewState
import theme.ExtendedSpacing

@Composable
fun EventCardLiveStreamComponent(
    viewState: MatchViewState.ActionableMatchViewState.StreamViewState,
    onOddsClick: (eventId: Long, position: IntOffset) -> Unit,
    onEmptyMarketClick: (eventId: Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    onBindStream: (eventId: Long, surfaceView: SurfaceView) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at zero, so the pulse overlay sits unshifted on the first frame until layout reports
    // the real size.
    var cardSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier.onGloballyPositioned {
            // Runs on every layout pass; the offset lambda below reads this during placement, so a
            // size change re-places the pulse overlay.
            cardSize = it.size
        }
    ) {
        // Shared by the stream and both thumbnails so they cover the same 16:9 area; zIndex 1
        // keeps them under banners (2), border (3), overlays (4) and scoreboard (5).
        val streamModifier = Modifier
            .aspectRatio(ratio = 16 / 9f)
            .fillMaxSize()
            .align(Alignment.TopCenter)
            .zIndex(1f)
        if (viewState.bindStream) {
            // Remembered inside the bindStream branch, so leaving the branch drops it and a new
            // SurfaceView is made when bindStream turns true again.
            var surfaceView: SurfaceView? by remember { mutableStateOf<SurfaceView?>(null) }
            // Used as the effect key so that the effect restarts when the factory stores the new
            // view.
            val surfaceViewUpdateState by rememberUpdatedState(surfaceView)
            AndroidView(
                modifier = streamModifier,
                factory = { context ->
                    SurfaceView(context).also {
                        // Writing state here changes the effect key below, which is how the view
                        // reaches onBindStream.
                        surfaceView = it
                    }
                }
            )
            // Binds the stream once the surface view has been created
            LaunchedEffect(key1 = surfaceViewUpdateState) {
                // The first run sees null and does nothing; the rerun after the factory calls
                // onBindStream once for that surface, and a new eventId alone does not rerun it.
                surfaceViewUpdateState?.let {
                    onBindStream(viewState.eventId, it)
                }
            }
            // Hides the surface until playback starts, then fades so the video shows through.
            Thumbnail(
                url = viewState.imageUrl,
                visible = !viewState.playStream,
                modifier = streamModifier
            )
        }
        // When bindStream flips to true this copy fades with a delay while the inner one appears
        // at once, leaving no gap in the image.
        Thumbnail(
            url = viewState.imageUrl,
            visible = !viewState.bindStream,
            modifier = streamModifier
        )
        // fallback covers a null borderUrl and error a failed load, both using the same
        // placeholder.
        AsyncImage(
            model = viewState.borderUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .drawBordersOnly()
                .zIndex(3f),
            error = painterResource(id = R.drawable.event_card_placeholder),
            fallback = painterResource(id = R.drawable.event_card_placeholder),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // Covers the lower 60% of the card, under the scoreboard column.
        EventCardLiveOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .align(Alignment.BottomCenter)
                .zIndex(4f)
        )
        // Shifted by half of the card size
        EventCardPulseOverlay(
            modifier = Modifier
                .matchParentSize()
                .offset { IntOffset(cardSize.width / 2, cardSize.height / 2) }
                .zIndex(4f)
        )
        // Dark 64dp gradient behind the banner; it uses the same timing so both fade together.
        BannerTransition(
            visible = !viewState.playStream,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .zIndex(2f)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(Brush.verticalGradient(listOf(Color.Black, Color.Transparent)))
            )
        }
        BannerTransition(
            visible = !viewState.playStream,
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.value)
                .align(Alignment.TopCenter)
                .zIndex(2f)
        ) {
            EventCardBannerComponent(
                viewState = viewState.bannerViewState
            )
        }
        // Highest zIndex so the scoreboard and footer draw above every overlay.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.value)
                .align(Alignment.BottomCenter)
                .zIndex(5f),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixes the row at largeSize and centres the scoreboard vertically within it.
            ScoreboardComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(largeSize)
                    .wrapContentHeight(Alignment.CenterVertically),
                viewState = viewState.scoreboardViewState
            )
            // The suspended-odds callback is passed on under the footer's onSuspendedMarketClick
            // name.
            EventCardFooterComponent(
                modifier = Modifier.fillMaxWidth(),
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedMarketClick = onSuspendedOddsClick
            )
        }
    }
}

@Composable
private fun Thumbnail(
    url: String,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Shows with no enter animation; once visible is false it waits 700 ms, then fades over 300
    // ms, so it is gone 1 s later.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut(
            animationSpec = tween(durationMillis = 300, delayMillis = 700),
            targetAlpha = 0f
        )
    ) {
        // Fills the width from the top, matching how the border image is scaled.
        AsyncImage(
            model = url,
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
private fun BannerTransition(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Waits 3 s after visible is false, then fades over 1 s, so banners last about 4 s, well after
    // the 1 s thumbnail fade.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut(
            animationSpec = tween(durationMillis = 1000, delayMillis = 3000),
            targetAlpha = 0f
        ),
        content = content
    )
}
