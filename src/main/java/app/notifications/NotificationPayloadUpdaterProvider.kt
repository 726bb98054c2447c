package app.notifications

import app.calsalor.CalsaLorNotificationUpdater
import app.offering.market.MatchNotificationApplier
import app.scoreboard.mapping.VelvaRoNotificationApplier
import app.tracking.PeltaRixUpdater
import n80.c_2
import n90.a_2

/**
 * Holds the four updater holders unresolved; get() resolves all of them, so every call returns a
 * new NotificationPayloadUpdater.
 */
class NotificationPayloadUpdaterProvider(
	private val matchUpdater: a_2<MatchNotificationApplier>,
	private val calsaLorUpdater: a_2<CalsaLorNotificationUpdater>,
	private val velvaRoUpdater: a_2<VelvaRoNotificationApplier>,
	private val peltaRixUpdater: a_2<PeltaRixUpdater>
) : c_2<NotificationPayloadUpdater> {
	override fun get(): NotificationPayloadUpdater {
		return provideUpdater(
			matchUpdater.get(), calsaLorUpdater.get(),
			velvaRoUpdater.get(), peltaRixUpdater.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			matchUpdater: a_2<MatchNotificationApplier>,
			calsaLorUpdater: a_2<CalsaLorNotificationUpdater>,
			velvaRoUpdater: a_2<VelvaRoNotificationApplier>,
			peltaRixUpdater: a_2<PeltaRixUpdater>
		): NotificationPayloadUpdaterProvider {
			return NotificationPayloadUpdaterProvider(
				matchUpdater,
				calsaLorUpdater,
				velvaRoUpdater,
				peltaRixUpdater
			)
		}

		/**
		 * The four parameter types all differ, so passing them in the wrong order fails to compile
		 * rather than mixing up updaters.
		 */
		fun provideUpdater(
			matchUpdater: MatchNotificationApplier,
			calsaLorUpdater: CalsaLorNotificationUpdater,
			velvaRoUpdater: VelvaRoNotificationApplier,
			peltaRixUpdater: PeltaRixUpdater
		): NotificationPayloadUpdater {
			return NotificationPayloadUpdater(
				matchUpdater,
				calsaLorUpdater,
				velvaRoUpdater,
				peltaRixUpdater
			)
		}
	}
}
