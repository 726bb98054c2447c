package winnings

import data.session.SessionService
import io.reactivex.Observable
import model.WinningsState
import winningsstate.WinningsToBeValidatedState

/**
 * Pending from the moment winnings are set to be validated until they are validated.
 */
class HasWinningsToBeValidatedUseCase(private val winningsRepository: SessionService) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Observable<WinningsToBeValidatedState> =
        (winningsRepository.observeStatus() as Observable<WinningsState>).map {
            if (it == WinningsState.Refreshing) WinningsToBeValidatedState.Pending else WinningsToBeValidatedState.None
        }
}
