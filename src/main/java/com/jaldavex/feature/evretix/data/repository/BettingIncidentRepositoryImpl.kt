/*
 * Fetches incidents from the API, maps them to domain Incident objects and caches the latest list.
 * Callers then push that cache to observers on demand. fetchIncidents only updates the cache:
 * nothing reaches incidentsRelay until publishIncidents is called, so publishing before a fetch
 * emits the previous list, which starts empty. A successful payment validation emits on
 * refreshRelay so subscribers can refetch. resetIncidents empties both the cache and the relay.
 */
package com.jaldavex.feature.evretix.data.repository

import api.BettingIncidentApi
import com.jakewharton.rxrelay2.BehaviorRelay
import domain.BettingIncidentRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import evretix.mapper.BettingIncidentMapper
import evretix.mapper.PaymentApprovalRequestMapper
import betting.bonus.Incident
import betting.bonus.PaymentApproval

class BettingIncidentRepositoryImpl(
    private val apiClient: BettingIncidentApi,
    private val bettingIncidentMapper: BettingIncidentMapper,
    private val paymentApprovalMapper: PaymentApprovalRequestMapper
) : BettingIncidentRepository {

    /**
     * Written by fetchIncidents and resetIncidents, read by publishIncidents.
     */
    private var incidents: List<Incident> = emptyList()
    /**
     * Replays the last published list to new subscribers, but holds no value until the first
     * publish or reset.
     */
    private val incidentsRelay = BehaviorRelay.create<List<Incident>>()
    /**
     * Has no initial value, so subscribers see nothing until a validation succeeds.
     */
    private val refreshRelay = BehaviorRelay.create<Unit>()

    override fun fetchIncidents(): Single<List<Incident>> =
        apiClient.fetchIncidents()
            .map { bettingIncidentMapper.mapIncidents(it) }
            .map {
                // The cache is updated only when the returned Single is subscribed and the request
                // and mapping succeed; an error leaves the old list in place.
                incidents = it
                incidents
            }

    override fun getRefreshRelay(): Observable<Unit> = refreshRelay

    override fun publishIncidents() {
        incidentsRelay.accept(incidents)
    }

    override fun validatePaymentApproval(paymentApproval: PaymentApproval): Completable =
        apiClient.validatePaymentApproval(
            approvalId = paymentApproval.approvalId,
            request = paymentApprovalMapper.toRequestDto(paymentApproval)
        ).doOnComplete {
            // Runs only on successful completion, so a failed validation never triggers a refresh.
            refreshRelay.accept(Unit)
        }

    override fun getIncidentsRelay(): Observable<List<Incident>> = incidentsRelay

    override fun resetIncidents() {
        // Clears the cache as well as the relay, so a later publishIncidents cannot re-emit the
        // old list.
        incidents = emptyList()
        incidentsRelay.accept(emptyList())
    }
}
