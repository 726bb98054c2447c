package domain

import data.session.SessionService
import winnings.domain.Winnings

/**
 * The winnings the repository loaded last. The winnings screen opens only once they are loaded.
 */
class GetWinningsUseCase(private val winningsRepository: SessionService) {

    fun execute(): Winnings = checkNotNull(winningsRepository.getSessionState())
}
