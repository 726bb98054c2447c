package winnings

import com.jaldavex.feature.winnings.data.repository.WinningsRepository
import io.reactivex.Observable
import model.WinningsState
import winningsstate.WinningsToBeValidatedState

/**
 * Pending from the moment winnings are set to be validated until they are validated.
 */
class HasWinningsToBeValidatedUseCase(private val winningsRepository: WinningsRepository) {

    operator fun invoke(): Observable<WinningsToBeValidatedState> =
        winningsRepository.observeStatus().map {
            if (it == WinningsState.Refreshing) WinningsToBeValidatedState.Pending else WinningsToBeValidatedState.None
        }
}
