/*
 * Supplies BettingIncidentRepositoryImpl instances through Dagger's Factory interface. The factory
 * holds Providers for the API client and two mappers. Each get() call resolves all three Providers
 * and passes the results to createRepository. createRepository builds a new repository, so each
 * call returns an instance with its own cached list and relays. create builds the factory itself
 * from the same three Providers.
 */
package com.jaldavex.feature.evretix.data.repository

import api.BettingIncidentApi
import evretix.mapper.BettingIncidentMapper
import evretix.mapper.PaymentApprovalRequestMapper
import dagger.internal.Factory
import javax.inject.Provider

class BettingIncidentRepositoryFactory(
    private val apiClient: Provider<BettingIncidentApi>,
    private val bettingIncidentMapper: Provider<BettingIncidentMapper>,
    private val paymentApprovalMapper: Provider<PaymentApprovalRequestMapper>
) : Factory<BettingIncidentRepositoryImpl> {

    companion object {
        /**
         * Lets Java callers call create directly on the class instead of going through Companion.
         */
        @JvmStatic
        fun create(
            apiClient: Provider<BettingIncidentApi>,
            bettingIncidentMapper: Provider<BettingIncidentMapper>,
            paymentApprovalMapper: Provider<PaymentApprovalRequestMapper>
        ) = BettingIncidentRepositoryFactory(
            apiClient,
            bettingIncidentMapper,
            paymentApprovalMapper
        )

        /**
         * Builds the repository from plain instances, without the Provider wrappers, so it can be used
         * outside get().
         */
        fun createRepository(
            apiClient: BettingIncidentApi,
            bettingIncidentMapper: BettingIncidentMapper,
            paymentApprovalMapper: PaymentApprovalRequestMapper
        ) = BettingIncidentRepositoryImpl(
            apiClient,
            bettingIncidentMapper,
            paymentApprovalMapper
        )
    }

    /**
     * Providers are resolved again on every call, and a new repository is returned each time, so
     * state is never shared between results of separate get() calls.
     */
    override fun get() = createRepository(
        apiClient.get(),
        bettingIncidentMapper.get(),
        paymentApprovalMapper.get()
    )
}
