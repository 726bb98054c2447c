/*
 * Turns a domain scoreboard timer into the view state the scoreboard draws, choosing by the
 * timer's live display status. It copies the timer's fields into a TimerData stamped with the
 * current Clock time. For a running timer it hands that data to an elapsing view state; for every
 * other status it reduces the timer to a fixed text label built from resolved strings, adding a
 * formatted interruption time only when suspended.
 */
package app.scoreboard.text

import app.match.DurationType
import app.match.EventState
import app.providers2.Clock
import app.providers2.StringResolver
import com.jaldavex.core.scoreboard.domain.ScoreboardTimer
import com.jaldavex.core.scoreboard.domain.TimerData
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import period.type.TextResourceIds
import period.type.TimerSize
import scoreboard.viewstate.TimerViewState

class ScoreboardTimerViewStateConverter(
    private val resourceProvider: StringResolver,
    private val featureFlipManager: FeatureFlipManager,
    private val periodTypeConverter: ScoreboardPeriodTypeFormatter,
    private val systemWrapper: Clock
) {

    fun toTimerViewState(
        scoreboardTimer: ScoreboardTimer,
        timerType: DurationType,
        timerStyle: TimerSize
    ): TimerViewState {
        // TimerData is built for every status, although only the Running and Suspended branches
        // read it; the snapshot time is read from the Clock once per call.
        val timerData = with(scoreboardTimer) {
            TimerData(
                snasphotTime = systemWrapper.now(),
                periodType = periodType,
                periodFullTimeMin = periodFullTime,
                elapsedTimeSec = elapsedTime,
                periodName = periodName,
                periodShortName = periodShortName,
                withSeconds = withSeconds,
                withHours = withHours,
                isAscending = isAscending,
                isHidden = isHidden,
                isPaused = isPaused
            )
        }

        // The when is an expression with no else branch, so every EventState must have a branch
        // here, and a new state will not compile until one is added.
        return when (scoreboardTimer.liveDisplayStatus) {
            EventState.Running -> {
                TimerViewState.OngoingElapsing(
                    timerData,
                    timerType,
                    timerStyle,
                    featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()
                )
            }
            EventState.Started -> {
                TimerViewState.Ongoing(resourceProvider.getString(TextResourceIds.started), timerStyle)
            }
            EventState.Suspended -> {
                // The formatter can return null, and then the text is only the suspended label;
                // otherwise the label and the time are joined by " • ".
                val timeInterruption = periodTypeConverter.formatTimerByType(timerType, timerData)

                val timerText = buildString {
                    append(resourceProvider.getString(TextResourceIds.suspended))
                    if (timeInterruption != null) {
                        append(" • $timeInterruption")
                    }
                }

                TimerViewState.Ongoing(timerText, timerStyle)
            }
            EventState.Ended -> TimerViewState.Ongoing(resourceProvider.getString(TextResourceIds.ended), timerStyle)
        }
    }
}
