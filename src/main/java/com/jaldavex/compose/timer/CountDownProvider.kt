/*
 * Counts a duration down once per second in composition state and reports the remaining time as
 * formatted text through onTimerUpdate on each recomposition. When the loop ends, it calls
 * onTimerFinished. Both the remembered state and the ticking effect are keyed on endTime, so a new
 * endTime restarts the countdown.
 */
package com.jaldavex.compose.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.compose.text.pluralResourceWithPreview
import com.jaldavex.compose.DurationPlurals
import com.jaldavex.compose.extensions.NumberPadder
import com.jaldavex.compose.extensions.formatDuration
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.TimeZone
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun CountDownProvider(
    endTime: Duration,
    onTimerUpdate: (String) -> Unit,
    onTimerFinished: () -> Unit,
    isDelayToEnd: Boolean = false,
) {
    val timer =
        remember(endTime) {
            // With isDelayToEnd, endTime is itself the remaining duration. Otherwise it is a point
            // in time since the Unix epoch, and the remaining time is endTime minus the current
            // epoch time, clamped to zero for a past deadline.
            if (isDelayToEnd) {
                mutableStateOf(endTime)
            } else {
                val now =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        .timeInMillis
                        .milliseconds

                val remaining =
                    endTime - now

                mutableStateOf(
                    if (remaining <= Duration.ZERO) {
                        Duration.ZERO
                    } else {
                        remaining
                    },
                )
            }
        }

    // Holding the latest callback lets the loop call a lambda passed in a later recomposition
    // without restarting the countdown.
    val currentOnTimerFinished = rememberUpdatedState(onTimerFinished)
    LaunchedEffect(endTime) {
        // Each tick subtracts one second without re-reading the clock, so 90 seconds remaining
        // takes 90 ticks before the finish callback runs.
        while (timer.value > Duration.ZERO) {
            delay(1.seconds)
            timer.value = timer.value - 1.seconds
        }
        currentOnTimerFinished.value()
    }

    // Each write to timer.value in the effect triggers recomposition, which re-runs this block.
    // For example, 90 seconds splits into 0 days, 0 hours, 1 minute and 30 seconds. Each part is
    // passed with its count to pluralResourceWithPreview, with hours, minutes and seconds first
    // going through NumberPadder.pad.
    timer.value.toComponents { days, hours, minutes, seconds, _ ->
        onTimerUpdate(
            timer.value.formatDuration(
                daysFormatted =
                    pluralResourceWithPreview(
                        id = DurationPlurals.day,
                        quantity = days.toInt(),
                        formatArgs = arrayOf(days),
                        preview = "${days}j",
                    ),
                hoursFormatted =
                    pluralResourceWithPreview(
                        id = DurationPlurals.hour,
                        quantity = hours,
                        formatArgs = arrayOf(NumberPadder.pad(hours)),
                        preview = NumberPadder.pad(hours) + "h",
                    ),
                minutesFormatted =
                    pluralResourceWithPreview(
                        id = DurationPlurals.minute,
                        quantity = minutes,
                        formatArgs = arrayOf(NumberPadder.pad(minutes)),
                        preview = NumberPadder.pad(minutes) + "m",
                    ),
                secondsFormatted =
                    pluralResourceWithPreview(
                        id = DurationPlurals.second,
                        quantity = seconds,
                        formatArgs = arrayOf(NumberPadder.pad(seconds)),
                        preview = NumberPadder.pad(seconds) + "s",
                    ),
            ),
        )
    }
}
