package winnings

import data.session.SessionService
import io.reactivex.Observable
import model.WinningsState

/**
 * Emits each time winnings are validated on the winnings screen.
 */
class ObserveValidatedWinningsUseCase(private val winningsRepository: SessionService) {

    @Suppress("UNCHECKED_CAST")
    fun execute(): Observable<WinningsState> =
        (winningsRepository.observeStatus() as Observable<WinningsState>).filter { it == WinningsState.Deleted }
}
