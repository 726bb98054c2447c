/*
 * Builds MasterMissionViewModel instances from a set of dependency providers plus a
 * SavedStateHandle given on each call. The instance method resolves every provider with get() at
 * call time, then passes the results and the handle to the companion's createViewModel, which
 * calls the constructor with the same argument order. The companion create method only stores the
 * providers, so no dependency is resolved until a view model is requested.
 */
package com.jaldavex.mission.ui.mastermission

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.core.challenge.ui.conditions.ConditionsSpecsFactory
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.user.balance.BalanceManager
import app.regulation9.RegulationAmountFormatter
import inject.factories.MissionRulesMapper
import missions.MissionsTracker

/**
 * Holds providers rather than resolved objects, so dependencies are fetched once per view model;
 * whether a get() returns a shared or a new object depends on how each provider is bound.
 */
class MasterMissionViewModelDelegateFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val manager: javax.inject.Provider<MissionCoreManager>,
    private val progressManager: javax.inject.Provider<MissionProgressManager>,
    private val analyticsManager: javax.inject.Provider<MissionsTracker>,
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val challengeAmountConverter: javax.inject.Provider<AmountFormatter>,
    private val challengeMinimumStakeFormatter: javax.inject.Provider<RegulationAmountFormatter>,
    private val challengeConditionsSpecsConverter: javax.inject.Provider<ConditionsSpecsFactory>,
    private val rulesConverter: javax.inject.Provider<MissionRulesMapper>,
) {

    /**
     * Reached through DelegatingViewModelFactory.create for each new view model; the handle is the
     * only argument that does not come from a provider.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MasterMissionViewModel {
        // Providers are resolved left to right, appContext first and rulesConverter last; if one
        // of them throws, creation stops before the constructor runs.
        return createViewModel(
            appContext.get(),
            savedStateHandle,
            manager.get(),
            progressManager.get(),
            analyticsManager.get(),
            balanceManager.get(),
            challengeAmountConverter.get(),
            challengeMinimumStakeFormatter.get(),
            challengeConditionsSpecsConverter.get(),
            rulesConverter.get(),
        )
    }

    companion object {
        // Builds the delegate factory from the dependency providers.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            manager: javax.inject.Provider<MissionCoreManager>,
            progressManager: javax.inject.Provider<MissionProgressManager>,
            analyticsManager: javax.inject.Provider<MissionsTracker>,
            balanceManager: javax.inject.Provider<BalanceManager>,
            challengeAmountConverter: javax.inject.Provider<AmountFormatter>,
            challengeMinimumStakeFormatter: javax.inject.Provider<RegulationAmountFormatter>,
            challengeConditionsSpecsConverter: javax.inject.Provider<ConditionsSpecsFactory>,
            rulesConverter: javax.inject.Provider<MissionRulesMapper>,
        ): MasterMissionViewModelDelegateFactory {
            // Stores the providers unchanged, and no get() call happens here.
            return MasterMissionViewModelDelegateFactory(
                appContext,
                manager,
                progressManager,
                analyticsManager,
                balanceManager,
                challengeAmountConverter,
                challengeMinimumStakeFormatter,
                challengeConditionsSpecsConverter,
                rulesConverter,
            )
        }

        /**
         * Takes already-resolved dependencies, so a caller that holds plain objects can build a
         * view model without wrapping them in providers.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            manager: MissionCoreManager,
            progressManager: MissionProgressManager,
            analyticsManager: MissionsTracker,
            balanceManager: BalanceManager,
            challengeAmountConverter: AmountFormatter,
            challengeMinimumStakeFormatter: RegulationAmountFormatter,
            challengeConditionsSpecsConverter: ConditionsSpecsFactory,
            rulesConverter: MissionRulesMapper,
        ): MasterMissionViewModel {
            // Arguments are passed by position in the constructor's order; because every parameter
            // type here differs, a misordered argument fails to compile rather than binding to the
            // wrong parameter.
            return MasterMissionViewModel(
                appContext,
                savedStateHandle,
                manager,
                progressManager,
                analyticsManager,
                balanceManager,
                challengeAmountConverter,
                challengeMinimumStakeFormatter,
                challengeConditionsSpecsConverter,
                rulesConverter,
            )
        }
    }
}
