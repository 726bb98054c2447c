package domain

import data.session.SessionService
import io.reactivex.Completable

/**
 * Tells the server that the winning bets with these identifiers have been shown.
 */
class AcknowledgeWinningsUseCase(private val winningsRepository: SessionService) {

    fun execute(betIdentifiers: List<String>): Completable = winningsRepository.insertItems(betIdentifiers)
}
