/*
 * Shows the match timer in one of three forms picked by the view state: nothing, a fixed label, or
 * text that updates every second. Fixed labels are drawn straight from the state. The updating
 * form is produced by a keyed effect that writes into remembered state, and the composition reads
 * that state back to draw it. Style and color depend only on the timer size.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.scoreboard.text.TimerTextFormatter
import app.ui.colors.caption12Medium
import app.ui.colors.caption12Regular
import app.ui.colors.compactTimerColor
import app.ui.colors.defaultTimerColor
import com.jaldavex.compose.extensions.withTestTag
import kotlinx.coroutines.delay
import period.type.TimerSize.Compact
import period.type.TimerSize.Default
import scoreboard.viewstate.TimerViewState
import scoreboard.viewstate.TimerViewState.NoTimer
import scoreboard.viewstate.TimerViewState.Ongoing
import scoreboard.viewstate.TimerViewState.OngoingElapsing
import kotlin.time.Duration.Companion.seconds

@Composable
fun ScoreboardTimerComponent(
    viewState: TimerViewState,
    modifier: Modifier = Modifier,
) {
    // Starts empty, so the elapsing branch draws nothing until the effect produces its first text.
    var elapsingTime by remember {
        mutableStateOf("")
    }
    when (viewState) {
        NoTimer -> {
        }

        is Ongoing -> {
            val (textStyle, textColor) = when (viewState.style) {
                Default -> caption12Medium to MaterialTheme.colors.defaultTimerColor
                Compact -> caption12Regular to MaterialTheme.colors.compactTimerColor
            }
            Text(
                text = viewState.label,
                modifier = modifier
                    .withTestTag("ScoreboardTimer"),
                color = textColor,
                style = textStyle,
            )
        }

        is OngoingElapsing -> {
            // Empty text, either before the first tick or when the formatter returns null, hides
            // the timer instead of drawing a blank Text.
            if (elapsingTime.isNotEmpty()) {
                val (textStyle, textColor) = when (viewState.style) {
                    Default -> caption12Medium to MaterialTheme.colors.defaultTimerColor
                    Compact -> caption12Regular to MaterialTheme.colors.compactTimerColor
                }
                Text(
                    text = elapsingTime,
                    modifier = modifier
                        .withTestTag("ScoreboardTimer"),
                    color = textColor,
                    style = textStyle,
                )
            }
        }
    }
    val context = LocalContext.current

    // Keyed on the view state, so a new state cancels the running loop and starts a fresh one.
    // Other states exit at once and leave elapsingTime unchanged, and only the elapsing branch
    // reads it.
    LaunchedEffect(viewState) {
        if (viewState !is OngoingElapsing) return@LaunchedEffect
        val formatter = TimerTextFormatter(
            useLiveTimer = viewState.isOfferTransfoNewPlatformEnabled,
            onGetString = { context.getString(it) },
            onGetCurrentTimeInMillis = { System.currentTimeMillis() },
        )

        // Refreshes the displayed elapsing time every second
        while (true) {
            // Formats against the current clock on every pass, so the shown time advances even
            // though timerData stays the same.
            val text = formatter.format(viewState.timerData, viewState.timerType) ?: ""
            elapsingTime = text
            // The loop stops at this suspension when the effect is cancelled by a state change or
            // by the component leaving composition.
            delay(1.seconds)
        }
    }
}
