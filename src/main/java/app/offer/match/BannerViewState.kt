package app.offer.match

import com.jaldavex.core.event.ui.banner.EventBannerViewState
import com.jaldavex.tactics.tags.TagViewState
import scoreboard.viewstate.TimerViewState
import state.LegacyVisibilityState
import state.VisibilityState

/**
 * Top row of an event card: the competition banner, an optional tag (market count), the timer and
 * an optional thumbnail icon (live TV).
 */
data class BannerViewState(
    val eventBanner: EventBannerViewState,
    val tags: LegacyVisibilityState<TagViewState>,
    val timer: TimerViewState,
    val thumbnail: VisibilityState,
)
