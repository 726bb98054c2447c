/*
 * Renders one event card for any MatchViewState. It first maps the state's variant to a fixed card
 * height. It then builds one modifier that applies that height, the rounded clip, a click that
 * reports the event id, and the test tag. Finally it hands that modifier and the callbacks to the
 * variant's own card composable. Basic states get 158dp, thumbnail and stream states 268dp, and
 * match-of-the-day states 500dp. Only the stream variant receives onBindStream, and the other
 * callbacks reach every variant unchanged.
 */
package com.jaldavex.core.event.ui

import android.view.SurfaceView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.offer.match.MatchViewState
import app.offer.match.MatchViewState.ActionableMatchViewState.BasicActionableMatchViewState
import app.offer.match.MatchViewState.ActionableMatchViewState.MatchOfTheDayActionableViewState
import app.offer.match.MatchViewState.ActionableMatchViewState.StreamViewState
import app.offer.match.MatchViewState.ActionableMatchViewState.ThumbnailActionableViewState
import app.offer.match.MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions
import app.offer.match.MatchViewState.MatchViewStateWithoutActions.MatchOfTheDayViewStateWithoutActions
import app.offer.match.MatchViewState.MatchViewStateWithoutActions.ThumbnailViewStateWithoutActions
import theme.BaseSpacing as Spacing
import com.jaldavex.compose.extensions.withTestTag

/**
 * These two heights are public, unlike LargeHeight, so code outside this file can refer to them.
 */
val SmallHeight = 158.dp
val MediumHeight = 268.dp
private val LargeHeight = 500.dp

@Composable
fun EventCardComponent(
    viewState: MatchViewState,
    onClick: (Long) -> Unit,
    onOddsClick: (Long, androidx.compose.ui.unit.IntOffset) -> Unit,
    onEmptyMarketClick: (Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    onBindStream: (Long, SurfaceView?) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(Spacing.Large.value)
) {
    // This when is an expression with no else branch, so every variant must be listed here.
    // Pre-live and live flavours of one layout share a height: for example,
    // ThumbnailViewStateWithoutActions and StreamViewState both resolve to 268dp.
    val height = when (viewState) {
        is BasicActionableMatchViewState,
        is BasicMatchViewStateWithoutActions -> SmallHeight

        is StreamViewState,
        is ThumbnailActionableViewState,
        is ThumbnailViewStateWithoutActions -> MediumHeight

        is MatchOfTheDayViewStateWithoutActions,
        is MatchOfTheDayActionableViewState -> LargeHeight
    }
    // The caller's modifier comes first and these steps are appended to it. Clip is placed before
    // clickable so the press indication is cut to the same rounded shape as the card.
    val layoutModifier = modifier
        .height(height)
        .clip(shape)
        .clickable {
            // A tap on the card body reports only the event id. Odds taps travel through the
            // separate onOddsClick callback, which also carries an offset.
            onClick.invoke(viewState.eventId)
        }
        .withTestTag("EventCard")

    // Each branch passes layoutModifier so that the variant's outermost layout carries the height,
    // clip and click built above, as EventCardLiveBasicComponent does with its Column.
    when (viewState) {
        is BasicMatchViewStateWithoutActions ->
            EventCardPreLiveBasicComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                layoutModifier
            )

        is ThumbnailViewStateWithoutActions ->
            EventCardPreLiveThumbnailComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                layoutModifier
            )

        is BasicActionableMatchViewState ->
            EventCardLiveBasicComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                layoutModifier
            )

        is ThumbnailActionableViewState ->
            EventCardLiveThumbnailComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                layoutModifier
            )

        is StreamViewState ->
            EventCardLiveStreamComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                onBindStream,
                layoutModifier
            )

        is MatchOfTheDayActionableViewState ->
            EventCardLiveMatchOfTheDayComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                layoutModifier
            )

        is MatchOfTheDayViewStateWithoutActions ->
            EventCardPreLiveMatchOfTheDayComponent(
                viewState,
                onOddsClick,
                onEmptyMarketClick,
                onSuspendedOddsClick,
                layoutModifier
            )
    }
}
