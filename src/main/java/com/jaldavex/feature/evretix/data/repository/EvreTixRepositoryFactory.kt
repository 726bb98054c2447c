package com.jaldavex.feature.evretix.data.repository

import api.BettingIncidentApi
import evretix.mapper.EvreTixMapper
import evretix.mapper.PaymentApprovalRequestMapper
import n80.c_2
import n90.a_2

class EvreTixRepositoryFactory(
    private val apiClient: a_2<BettingIncidentApi>,
    private val evreTixMapper: a_2<EvreTixMapper>,
    private val paymentApprovalMapper: a_2<PaymentApprovalRequestMapper>
) : c_2<EvreTixRepositoryImpl> {

    companion object {
        /**
         * Makes create callable as a static method from Java.
         */
        @JvmStatic
        fun create(
            apiClient: a_2<BettingIncidentApi>,
            evreTixMapper: a_2<EvreTixMapper>,
            paymentApprovalMapper: a_2<PaymentApprovalRequestMapper>
        ) = EvreTixRepositoryFactory(
            apiClient,
            evreTixMapper,
            paymentApprovalMapper
        )

        /**
         * Builds the repository from plain instances, without the a_2 wrappers, so it can be used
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
