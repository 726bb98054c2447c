/*
 * Supplies AlraDorManager instances for injection by resolving six dependency providers and
 * forwarding them to the manager's constructor. The static helpers build the provider or a manager
 * without an existing instance.
 */
package com.jaldavex.alrador

import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.SessionManager
import app.legal.LegalContextRepository
import provider.Provider
import regulation.RegulationBehavior

public class AlraDorManagerProvider(
    private val userManager: Provider<SessionManager>,
    private val alraDorApiClient: Provider<AlraDorApiClient>,
    private val legalApiClient: Provider<LegalContextRepository>,
    private val dateFormatter: Provider<DateFormatUtils>,
    private val regulationBehavior: Provider<RegulationBehavior>,
    private val nowProvider: Provider<Clock>,
) : inject.Provider<AlraDorManager> {

    /**
     * Each call resolves the providers afresh and yields a separate manager with its own relay,
     * cached legal setting and transaction total. Callers that need one shared output stream must
     * keep and reuse the returned instance, since a second call starts a second independent
     * session listener and poll.
     */
    override fun get(): AlraDorManager {
        return createManager(
            userManager = userManager.get(),
            alraDorApiClient = alraDorApiClient.get(),
            legalApiClient = legalApiClient.get(),
            dateFormatter = dateFormatter.get(),
            regulationBehavior = regulationBehavior.get(),
            nowProvider = nowProvider.get(),
        )
    }

    public companion object {

        /**
         * Stores the providers unresolved, so nothing is built until get is called.
         */
        @JvmStatic
        public fun create(
            userManager: Provider<SessionManager>,
            alraDorApiClient: Provider<AlraDorApiClient>,
            legalApiClient: Provider<LegalContextRepository>,
            dateFormatter: Provider<DateFormatUtils>,
            regulationBehavior: Provider<RegulationBehavior>,
            nowProvider: Provider<Clock>,
        ): AlraDorManagerProvider {
            return AlraDorManagerProvider(
                userManager = userManager,
                alraDorApiClient = alraDorApiClient,
                legalApiClient = legalApiClient,
                dateFormatter = dateFormatter,
                regulationBehavior = regulationBehavior,
                nowProvider = nowProvider,
            )
        }

        /**
         * Builds directly from already resolved dependencies, bypassing the providers. The
         * resulting manager starts listening for session changes as soon as it is constructed.
         */
        public fun createManager(
            userManager: SessionManager,
            alraDorApiClient: AlraDorApiClient,
            legalApiClient: LegalContextRepository,
            dateFormatter: DateFormatUtils,
            regulationBehavior: RegulationBehavior,
            nowProvider: Clock,
        ): AlraDorManager {
            return AlraDorManager(
                userManager = userManager,
                alraDorApiClient = alraDorApiClient,
                legalApiClient = legalApiClient,
                dateFormatter = dateFormatter,
                regulationBehavior = regulationBehavior,
                nowProvider = nowProvider,
            )
        }

    }


}
