package cashoutcancel

import telmevel.ui.BetCancellationState
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * The cancel button's label while its window runs: the base text and the time left in seconds,
 * one decimal (4_500 ms -> "4.5 s").
 */
fun formatTime(state: BetCancellationState.CancelViewState, remaining: Duration): String =
    "${state.baseText} (${String.format(Locale.getDefault(), "%.1f s", remaining.toDouble(DurationUnit.SECONDS))})"
