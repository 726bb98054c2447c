/*
 * Lists the timer states a scoreboard shows: no timer, a running timer with a fixed label, or one
 * driven by TimerData and a DurationType, each running form carrying a TimerSize.
 */
package scoreboard.viewstate

import app.match.DurationType
import com.jaldavex.core.scoreboard.domain.TimerData
import period.type.TimerSize

interface TimerViewState {

    data object NoTimer : TimerViewState

    data class Ongoing(
        val label: String,
        val style: TimerSize,
    ) : TimerViewState

    data class OngoingElapsing(
        val timerData: TimerData,
        val timerType: DurationType,
        val style: TimerSize,
        val isOfferTransfoNewPlatformEnabled: Boolean,
    ) : TimerViewState
}
