/*
 * Rebuilds a match payload by passing one batch of notifications to four appliers: one for the
 * match, one per hot bet, one per top mycombi entry and one per boosted-odds entry. A builder
 * seeded from the previous payload collects the results. The match is written twice: first by the
 * match applier, then with its boosted odds replaced, so the second step builds on the first
 * step's output.
 */
package app.notifications

import app.calsalor.HotBetNotificationUpdater
import app.offering.market.MatchNotificationApplier
import app.scoreboard.mapping.VelvaRoNotificationApplier
import app.tracking.BoostedOddsUpdater
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.HotBetsDsl
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.SubCategoriesDsl

class NotificationPayloadUpdater(
    private val matchUpdater: MatchNotificationApplier,
    private val hotBetUpdater: HotBetNotificationUpdater,
    private val velvaRoUpdater: VelvaRoNotificationApplier,
    private val boostedOddsUpdater: BoostedOddsUpdater
) {

    fun updatePayload(
        notificationsList: List<NotificationProto.Notification>,
        previousPayload: MatchesOuter.MatchPayload
    ): MatchesOuter.MatchPayload {

        // The builder starts as a copy of the previous payload, so its repeated fields already
        // hold the old entries.
        val hotBetsDsl = HotBetsDsl.create(previousPayload.toBuilder())

        hotBetsDsl.match = matchUpdater.applyNotifications(notificationsList, previousPayload.match)

        with(hotBetsDsl) {
        // Clearing before appending leaves one updated entry per old entry; without it, every hot
        // bet would appear twice. The same holds for topMycombis below.
        hotBetsDsl.hotBets.clear()
        hotBetsDsl.hotBets += previousPayload.hotBetsList.map {
            hotBetUpdater.applySelectionNotifications(notificationsList, it)
        }

        hotBetsDsl.topMycombis.clear()
        hotBetsDsl.topMycombis += previousPayload.topMycombisList.map {
            velvaRoUpdater.applyNotifications(notificationsList, it)
        }
        }

        // This must run after the match assignment above, because it rebuilds from
        // hotBetsDsl.match. The entries it maps, however, come from
        // previousPayload.match.peltaRixList.
        hotBetsDsl.match = SubCategoriesDsl
            .create(hotBetsDsl.match.toBuilder())
            .apply {
                boostedOdds.clear()
                boostedOdds += previousPayload.match.peltaRixList.map {
                    boostedOddsUpdater.applyNotifications(notificationsList, it)
                }
            }
            .build()

        return hotBetsDsl.build()
    }
}
