/*
 * Shows the live marker of a bet's scoreboard followed by the match clock. For an OngoingElapsing
 * timer, a coroutine keyed on the timer state formats the elapsed time once a second into the
 * local elapsingTime state, which the row reads. An Ongoing timer shows its fixed label, and other
 * states show only the marker.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.jaldavexTextStyle
import com.jaldavex.compose.live.LiveIcon
import config.ResourceIds
import app.scoreboard.text.TimerTextFormatter
import theme.IconSize
import theme.ExtendedSpacing
import app.ui.colors.caption12Medium
import app.ui.colors.p1
import scoreboard.viewstate.TimerViewState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
internal fun MyBetsScoreboardEventTimerComponent(
    viewState: MyBetsScoreboardViewState,
    modifier: Modifier = Modifier,
) {
    // Starts empty and is written only by the ticker below. While it is empty the elapsing text is
    // not drawn, so nothing shows before the first tick or when the formatter returns null.
    var elapsingTime by remember { mutableStateOf("") }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
    ) {
        // On the share screen a drawable from ResourceIds is drawn, and Color.Unspecified keeps
        // its own colours instead of tinting it.
        if (viewState.isShareScreen) {
            Icon(
                painter = painterResource(id = ResourceIds.liveIcon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
                tint = Color.Unspecified,
            )
        } else {
            LiveIcon(modifier = Modifier.size(IconSize.Small.dp))
        }
        when (val timerState = viewState.scoreboardTimerViewState) {
            is TimerViewState.NoTimer -> Unit

            is TimerViewState.OngoingElapsing -> {
                if (elapsingTime.isNotEmpty()) {
                    Text(
                        text = elapsingTime,
                        color = MaterialTheme.colors.p1,
                        style = caption12Medium.jaldavexTextStyle(),
                    )
                }
            }

            is TimerViewState.Ongoing -> {
                Text(
                    text = timerState.label,
                    color = MaterialTheme.colors.p1,
                    style = caption12Medium.jaldavexTextStyle(),
                )
            }

            else -> Unit
        }
    }

    val context: Context = LocalContext.current
    // Keyed on the timer state, so this restarts whenever that state or its timerData changes.
    // If the current state is not OngoingElapsing, no ticker starts.
    LaunchedEffect(viewState.scoreboardTimerViewState) {
        // Copied into a local val so the is-check below smart-casts it.
        val scoreboardTimerViewState = viewState.scoreboardTimerViewState
        if (scoreboardTimerViewState is TimerViewState.OngoingElapsing) {
            // Built once per launch, it is given the composition's context for strings and
            // System.currentTimeMillis as its clock.
            val formatter = TimerTextFormatter(
                useLiveTimer = scoreboardTimerViewState.isOfferTransfoNewPlatformEnabled,
                onGetString = { context.getString(it) },
                onGetCurrentTimeInMillis = { System.currentTimeMillis() }
            )
            // Refresh the displayed elapsed time every second
            while (true) {
                // A null result becomes an empty string, which hides the text until a later tick
                // formats a value.
                elapsingTime = formatter.format(
                    timerData = scoreboardTimerViewState.timerData,
                    timerType = scoreboardTimerViewState.timerType
                ).orEmpty()
                // The loop ends only when the effect is cancelled, either by a new timer state or
                // by leaving the composition.
                delay(1.seconds)
            }
        }
    }
}
