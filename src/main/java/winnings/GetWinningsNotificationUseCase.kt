package winnings

import data.session.SessionService
import io.reactivex.Observable
import model.WinningsAction
import winningsstate.WinningsNotification

/**
 * Available once winnings load after the initial ones, until the notification is seen.
 */
class GetWinningsNotificationUseCase(private val winningsRepository: SessionService) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Observable<WinningsNotification> =
        (winningsRepository.observeSelection() as Observable<WinningsAction>).map {
            if (it == WinningsAction.Loaded) WinningsNotification.Available else WinningsNotification.None
        }
}
