package domain

import betting.bonus.Incident
import betting.bonus.PaymentApproval
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Betting incidents waiting for the user's payment approval, and the signals that publish them.
 */
interface BettingIncidentRepository {

    fun fetchIncidents(): Single<List<Incident>>

    fun getRefreshRelay(): Observable<Unit>

    fun publishIncidents()

    fun validatePaymentApproval(paymentApproval: PaymentApproval): Completable

    fun getIncidentsRelay(): Observable<List<Incident>>

    fun resetIncidents()
}
