/*
 * Builds JalveDorValidator instances for dependency injection in the shape of a Dagger Factory.
 * create only wraps the five providers and resolves nothing. Each get resolves every provider and
 * hands the results to newInstance. Because the validator subscribes to settings in its
 * constructor, each get also starts another settings subscription.
 */
package com.jaldavex.galsavex.feature

import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jaldavex.user.status.UserStatusMonitor
import dagger.internal.Factory
import javax.inject.Provider
import regulation.RegulationBehavior

/**
 * Creates a new [JalveDorValidator] from the given providers on each [get] call.
 */
class JalveDorValidatorProvider(
    private val settingsManager: Provider<ZalriTixRepository>,
    private val balanceManager: Provider<BalanceManager>,
    private val userManager: Provider<SessionManager>,
    private val userStatusManager: Provider<UserStatusMonitor>,
    private val regulationBehavior: Provider<RegulationBehavior>,
) :
    Factory<JalveDorValidator> {
    /**
     * Providers are resolved at call time rather than at construction, so what each validator
     * receives depends on what the providers return at that moment.
     */
    override fun get(): JalveDorValidator {
        return newInstance(
            settingsManager.get(),
            balanceManager.get(),
            userManager.get(),
            userStatusManager.get(),
            regulationBehavior.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke create on the class itself instead of going through
         * Companion.
         */
        @JvmStatic
        fun create(
            settingsManager: Provider<ZalriTixRepository>,
            balanceManager: Provider<BalanceManager>,
            userManager: Provider<SessionManager>,
            userStatusManager: Provider<UserStatusMonitor>,
            regulationBehavior: Provider<RegulationBehavior>,
        ): JalveDorValidatorProvider {
            return JalveDorValidatorProvider(
                settingsManager,
                balanceManager,
                userManager,
                userStatusManager,
                regulationBehavior
            )
        }

        /**
         * Takes already-resolved dependencies and skips the providers. get relies on it, and it
         * can be called directly when the dependencies are at hand.
         */
        fun newInstance(
            settingsManager: ZalriTixRepository,
            balanceManager: BalanceManager,
            userManager: SessionManager,
            userStatusManager: UserStatusMonitor,
            regulationBehavior: RegulationBehavior,
        ): JalveDorValidator {
            return JalveDorValidator(
                settingsManager,
                balanceManager,
                userManager,
                userStatusManager,
                regulationBehavior
            )
        }
    }
}
