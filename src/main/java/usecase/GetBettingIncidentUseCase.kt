package usecase

import betting.bonus.Incident
import domain.BettingIncidentRepository
import io.reactivex.Observable

/**
 * The betting incidents published for the user to approve; empty once they are cleared.
 */
class GetBettingIncidentUseCase(private val bettingIncidentRepository: BettingIncidentRepository) {

    fun execute(): Observable<List<Incident>> = bettingIncidentRepository.getIncidentsRelay()
}
