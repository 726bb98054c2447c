/*
 * Lays out an event card's banner as one vertically centred row fed only by a BannerViewState: the
 * event banner, then an optional tag, the scoreboard timer and an optional thumbnail icon, in that
 * order.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.core.event.ui.banner.EventBannerComponent
import com.jaldavex.core.scoreboard.ui.component.ScoreboardTimerComponent
import com.jaldavex.tactics.tags.Tag
import app.offer.match.BannerViewState
import state.VisibilityState
import theme.ExtendedSpacing
import theme.IconSize

@Composable
fun EventCardBannerComponent(
    viewState: BannerViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EventBannerComponent(
            viewState = viewState.eventBanner,
            modifier = Modifier.weight(1f),
        )
        if (viewState.tags.visible) {
            Tag(viewState = viewState.tags.data)
        }
        ScoreboardTimerComponent(
            viewState = viewState.timer,
        )
        val thumbnail = viewState.thumbnail
        // Only the Visible case carries a res to draw, and the is-check smart-casts thumbnail so
        // that res is reachable; every other state draws nothing.
        if (thumbnail != VisibilityState.Gone && thumbnail is VisibilityState.Visible) {
            Image(
                painter = painterResource(thumbnail.res),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
            )
        }
    }
}
