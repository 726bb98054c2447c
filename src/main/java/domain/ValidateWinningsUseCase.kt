package domain

import data.session.SessionService

/**
 * The winnings screen was closed after showing winningBetCount winning bets: the repository
 * records them as won and offers the rating prompt.
 */
class ValidateWinningsUseCase(private val winningsRepository: SessionService) {

    fun execute(winningBetCount: Long) {
        winningsRepository.deleteItem(winningBetCount)
    }
}
