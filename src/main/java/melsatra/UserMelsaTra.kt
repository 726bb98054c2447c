package melsatra

import analytics6.AnalyticsSection
import app.feedback.DialogEvent

/**
 * The user has a reward game: its uuid and sub-universe, what MelsaTraLoader takes to load its page.
 * GUESS: the event's fields (the code only names DismissEvent, the answer without a game).
 */
data class UserMelsaTra(val identifier: String, val subUniverse: AnalyticsSection) : DialogEvent
