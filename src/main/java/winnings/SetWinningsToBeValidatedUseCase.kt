package winnings

import data.session.SessionService

/**
 * Marks the loaded winnings as waiting for validation on the winnings screen.
 */
class SetWinningsToBeValidatedUseCase(private val winningsRepository: SessionService) {

    fun execute() = winningsRepository.refreshItems()
}
