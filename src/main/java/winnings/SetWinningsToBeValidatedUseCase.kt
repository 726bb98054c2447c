package winnings

import com.jaldavex.feature.winnings.data.repository.WinningsRepository

/**
 * Marks the loaded winnings as waiting for validation on the winnings screen.
 */
class SetWinningsToBeValidatedUseCase(private val winningsRepository: WinningsRepository) {

    fun execute() = winningsRepository.refreshItems()
}
