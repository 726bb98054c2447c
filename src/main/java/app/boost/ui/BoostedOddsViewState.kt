/*
 * UI state for a boosted-odds selection, in two shapes. A full card with background, timer and
 * event banner, or a compact match row with a max stake. BoostedOddsViewStateConverter is the
 * producer shown for both.
 */
package app.boost.ui

import com.jaldavex.core.event.ui.banner.EventBannerViewState
import com.jaldavex.tactics.odds.BoostedOddsButtonViewState

public sealed interface BoostedOddsViewState {
    /**
     * Card variant. The timer and the event banner are prebuilt view states, so the UI only
     * renders them.
     */
    public data class Popular(
        public val selectionId: Long,
        public val backgroundUrl: String,
        public val timerViewState: TimerState,
        public val title: String,
        public val eventBannerViewState: EventBannerViewState,
        public val selectionName: String,
        public val buttonViewState: BoostedOddsButtonViewState,
    ) : BoostedOddsViewState

    /**
     * Compact variant. Title and maxStake arrive already localised and formatted, so the UI shows
     * them as given.
     */
    public data class Match(
        public val selectionId: Long,
        public val title: String,
        public val selectionName: String,
        public val buttonViewState: BoostedOddsButtonViewState,
        public val maxStakeLabel: String,
        public val maxStake: String,
    ) : BoostedOddsViewState
}
