package melsatra

import app.feedback.DialogEvent
import app.functional.SingleProvider

/**
 * The user's reward game use case, under the name the in-app messages' deeplinks give it: the
 * reward game web view takes the same use case as a SingleProvider<DialogEvent>.
 */
typealias UserRewardGameUseCase = SingleProvider<DialogEvent>
