/*
 * Dagger factory that builds a NotificationPayloadUpdater from four injected appliers. get
 * delegates to provideUpdater, and create only wraps the four Providers.
 */
package app.notifications

import app.calsalor.HotBetNotificationUpdater
import app.offering.market.MatchNotificationApplier
import app.scoreboard.mapping.VelvaRoNotificationApplier
import app.tracking.BoostedOddsUpdater
import dagger.internal.Factory
import javax.inject.Provider

/**
 * It holds Providers rather than instances, so each dependency is resolved when get runs, not when
 * the factory is created.
 */
class NotificationPayloadUpdaterProvider(
	private val matchUpdater: Provider<MatchNotificationApplier>,
	private val hotBetUpdater: Provider<HotBetNotificationUpdater>,
	private val velvaRoUpdater: Provider<VelvaRoNotificationApplier>,
	private val boostedOddsUpdater: Provider<BoostedOddsUpdater>
) : Factory<NotificationPayloadUpdater> {
	/**
	 * Each call resolves every Provider and builds a new updater. This class caches no instance,
	 * so any sharing has to come from scoping outside it.
	 */
	override fun get(): NotificationPayloadUpdater {
		return provideUpdater(
			matchUpdater.get(), hotBetUpdater.get(),
			velvaRoUpdater.get(), boostedOddsUpdater.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			matchUpdater: Provider<MatchNotificationApplier>,
			hotBetUpdater: Provider<HotBetNotificationUpdater>,
			velvaRoUpdater: Provider<VelvaRoNotificationApplier>,
			boostedOddsUpdater: Provider<BoostedOddsUpdater>
		): NotificationPayloadUpdaterProvider {
			return NotificationPayloadUpdaterProvider(
				matchUpdater,
				hotBetUpdater,
				velvaRoUpdater,
				boostedOddsUpdater
			)
		}

		/**
		 * This is a direct constructor path for callers that already hold the four appliers.
		 */
		fun provideUpdater(
			matchUpdater: MatchNotificationApplier,
			hotBetUpdater: HotBetNotificationUpdater,
			velvaRoUpdater: VelvaRoNotificationApplier,
			boostedOddsUpdater: BoostedOddsUpdater
		): NotificationPayloadUpdater {
			return NotificationPayloadUpdater(
				matchUpdater,
				hotBetUpdater,
				velvaRoUpdater,
				boostedOddsUpdater
			)
		}
	}
}
