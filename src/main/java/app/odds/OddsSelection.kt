/*
 * Models one odds cell as either a Main selection, with an id, trend progress and a suspension
 * flag, or an Empty cell tied to an event id. Both kinds carry the cell's view state.
 */
package app.odds

import com.jaldavex.tactics.odds.BettingOddsViewState
import state.LegacyVisibilityState

public interface OddsSelection {
    public val oddsViewState: BettingOddsViewState

    public data class Main(
        val selectionId: Long,
        override val oddsViewState: BettingOddsViewState,
        val trendProgress: LegacyVisibilityState<Int>,
        val isSuspended: Boolean,
    ) : OddsSelection

    public data class Empty(
        val eventId: Long,
        override val oddsViewState: BettingOddsViewState,
    ) : OddsSelection
}
