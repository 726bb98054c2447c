package com.jaldavex.feature.evretix.data.repository

import api.BettingIncidentApi
import evretix.mapper.EvreTixMapper
import evretix.mapper.PaymentApprovalRequestMapper
import dagger.internal.Factory
import javax.inject.Provider

class EvreTixRepositoryFactory(
    private val apiClient: Provider<BettingIncidentApi>,
    private val evreTixMapper: Provider<EvreTixMapper>,
    private val paymentApprovalMapper: Provider<PaymentApprovalRequestMapper>
) : Factory<EvreTixRepositoryImpl> {

    companion object {
        /**
         * Makes create callable as a static method from Java.
         */
        @JvmStatic
        fun create(
            apiClient: Provider<BettingIncidentApi>,
            evreTixMapper: Provider<EvreTixMapper>,
            paymentApprovalMapper: Provider<PaymentApprovalRequestMapper>
        ) = EvreTixRepositoryFactory(
            apiClient,
            evreTixMapper,
            paymentApprovalMapper
        )

        /**
         * Builds the repository from plain instances, without the Provider wrappers, so it can be used
         * outside get().
         */
        fun createRepository(
            apiClient: BettingIncidentApi,
            evreTixMapper: EvreTixMapper,
            paymentApprovalMapper: PaymentApprovalRequestMapper
        ) = EvreTixRepositoryImpl(
            apiClient,
            evreTixMapper,
            paymentApprovalMapper
        )
    }

    /**
     * Each call builds a new repository with its own empty cache and relays, so callers that need
     * shared state must keep one instance.
     */
    override fun get() = createRepository(
        apiClient.get(),
        evreTixMapper.get(),
        paymentApprovalMapper.get()
    )
}
