package melsatra

import app.feedback.DialogEvent
import io.reactivex.Single

/** Opens the user's reward game; the single gives the event that closed it. */
interface UserMelsaTraUseCase {
    operator fun invoke(): Single<DialogEvent>
}
