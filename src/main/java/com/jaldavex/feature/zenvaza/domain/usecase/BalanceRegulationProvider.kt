/*
 * Supplies a PlaceBetConfigurationUseCase on demand from a BalanceManager and RegulationLimits,
 * each held behind an inject.Provider so neither is resolved when this provider is built. Only
 * get() resolves them, and it then hands both to createState.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import com.jaldavex.user.balance.BalanceManager
import provider.Provider
import app.regulation7.RegulationLimits

class BalanceRegulationProvider(
    private val balanceManager: inject.Provider<BalanceManager>,
    private val regulationBehavior: inject.Provider<RegulationLimits>
) :
    Provider<PlaceBetConfigurationUseCase> {

    /**
     * Both dependencies are read at call time and passed to createState, which constructs a new
     * use case, so every call returns a fresh instance.
     */
    override fun get(): PlaceBetConfigurationUseCase =
        createState(balanceManager.get(), regulationBehavior.get())

    companion object {
        @JvmStatic
        fun create(
            balanceManager: inject.Provider<BalanceManager>,
            regulationBehavior: inject.Provider<RegulationLimits>
        ): BalanceRegulationProvider = BalanceRegulationProvider(
            balanceManager,
            regulationBehavior
        )

        // Lets callers that already hold resolved dependencies build the use case without going
        // through the provider wrappers.
        fun createState(
            balanceManager: BalanceManager,
            regulationBehavior: RegulationLimits
        ): PlaceBetConfigurationUseCase = PlaceBetConfigurationUseCase(
            balanceManager,
            regulationBehavior
        )
    }
}
