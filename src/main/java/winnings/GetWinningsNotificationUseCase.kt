package winnings

import com.jaldavex.feature.winnings.data.repository.WinningsRepository
import io.reactivex.Observable
import model.WinningsAction
import winningsstate.WinningsNotification

/**
 * Available once winnings load after the initial ones, until the notification is seen.
 */
class GetWinningsNotificationUseCase(private val winningsRepository: WinningsRepository) {

    operator fun invoke(): Observable<WinningsNotification> =
        winningsRepository.observeSelection().map {
            if (it == WinningsAction.Loaded) WinningsNotification.Available else WinningsNotification.None
        }
}
