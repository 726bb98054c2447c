package winnings

import com.jaldavex.feature.winnings.data.repository.WinningsRepository
import io.reactivex.Observable
import model.WinningsState

/**
 * Emits each time winnings are validated on the winnings screen.
 */
class ObserveValidatedWinningsUseCase(private val winningsRepository: WinningsRepository) {

    fun execute(): Observable<WinningsState> =
        winningsRepository.observeStatus().filter { it == WinningsState.Deleted }
}
