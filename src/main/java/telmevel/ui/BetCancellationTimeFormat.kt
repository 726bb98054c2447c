package telmevel.ui

import kotlin.time.Duration

// Appends the remaining time as minutes:seconds to the base text.
fun BetCancellationState.CancelViewState.formatTime(duration: Duration): String = "$baseText • %d:%02d".format(duration.inWholeMinutes, duration.inWholeSeconds % 60)
