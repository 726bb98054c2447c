/*
 * The countdown state of a Popular boosted-odds card.
 */
package app.boost.ui

import kotlin.time.Duration

public sealed interface TimerState {
    /**
     * Holds the end time as a Duration, as produced by the converter.
     */
    public data class Visible(
        public val endTimer: Duration,
    ) : TimerState

    public data object None : TimerState
}
