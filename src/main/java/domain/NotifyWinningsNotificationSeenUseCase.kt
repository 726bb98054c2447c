package domain

import data.session.SessionService

/**
 * The winnings banner was opened or closed: the winnings repository goes back from "loaded" to
 * "refresh", so the notification of new winnings is not shown again for them.
 */
class NotifyWinningsNotificationSeenUseCase(private val winningsRepository: SessionService) {

    operator fun invoke() {
        winningsRepository.clearItems()
    }
}
