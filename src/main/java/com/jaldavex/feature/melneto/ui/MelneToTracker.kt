package com.jaldavex.feature.melneto.ui

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

/**
 * The reward-game web view's analytics: one event when a spin has finished, one with the result
 * when a prize is won. GUESS: the event and parameter names.
 */
class MelneToTracker(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager), MelneToCallbacks {
    override fun onSpinFinished() = trackEvent(Event("reward_game_spin_finished"))

    override fun onPrizeWon(result: String) = trackEvent(Event("reward_game_prize_won", mapOf("result" to result)))
}
