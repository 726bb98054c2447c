package usecase

import domain.BettingIncidentRepository

/**
 * Pushes the last fetched betting incidents to the screens that observe them.
 */
class DispatchBettingIncidentUseCase(private val bettingIncidentRepository: BettingIncidentRepository) {

    fun dispatch() = bettingIncidentRepository.publishIncidents()
}
