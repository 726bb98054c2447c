/*
 * Dagger factory for MatchNotificationApplier: each get call pulls a MarketNotificationUpdater
 * from its provider and wraps it in a new applier.
 */
package app.offering.market

import dagger.internal.Factory
import provider.Provider

internal class MatchNotificationApplierProvider(
    private val marketNotificationUpdater: Provider<MarketNotificationUpdater>,
) : Factory<MatchNotificationApplier> {
    override fun get(): MatchNotificationApplier = Companion.fromUpdater(marketNotificationUpdater.get())

    companion object {
        @JvmStatic
        fun create(marketNotificationUpdater: Provider<MarketNotificationUpdater>): MatchNotificationApplierProvider =
            MatchNotificationApplierProvider(marketNotificationUpdater)

        // Builds the applier directly from an updater, with no provider involved; get delegates
        // here.
        fun fromUpdater(marketNotificationUpdater: MarketNotificationUpdater): MatchNotificationApplier =
            MatchNotificationApplier(marketNotificationUpdater)
    }
}
