/*
 * Shows a countdown by letting CountDownProvider write its formatted text into local state, which
 * Timer displays along with the timer type and icon flag.
 */
package com.jaldavex.compose.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import kotlin.time.Duration

@Composable
fun TimerComponent(
    endTime: Duration,
    timerType: TimerType,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
    isDelayToEnd: Boolean = false,
    showTimerIcon: Boolean = true,
) {
    // Not keyed on endTime; CountDownProvider overwrites it on each recomposition with the current
    // remaining time.
    val timerText = remember { mutableStateOf("") }

    CountDownProvider(
        endTime = endTime,
        onTimerUpdate = { text ->
            timerText.value = text
        },
        onTimerFinished = onTimerFinished,
        isDelayToEnd = isDelayToEnd,
    )

    Timer(
        modifier = modifier.withTestTag("TimerComponent"),
        viewState = TimerViewState(timerType, timerText.value, showTimerIcon),
    )
}
