package melsatra

import analytics6.AnalyticsSection
import app.feedback.DialogEvent

/**
 * The user has a reward game: its uuid and sub-universe, what RewardGameLoader takes to load its page.
 * GUESS: the event's fields (the code only names DismissEvent, the answer without a game).
 */
data class UserRewardGame(val identifier: String, val subUniverse: AnalyticsSection) : DialogEvent
