package usecase

import domain.BettingIncidentRepository
import io.reactivex.Single

/**
 * Whether the user has betting incidents waiting for a payment approval (fetched anew each call).
 */
class CheckBettingIncidentUseCase(private val bettingIncidentRepository: BettingIncidentRepository) {

    fun check(): Single<Boolean> = bettingIncidentRepository.fetchIncidents().map { it.isNotEmpty() }
}
