package usecase

import domain.BettingIncidentRepository

/**
 * Empties the published betting incidents once the user has handled all of them.
 */
class ClearIncidentsUseCase(private val bettingIncidentRepository: BettingIncidentRepository) {

    fun execute() = bettingIncidentRepository.resetIncidents()
}
