/*
 * Sends one batch of three notifications through a NotificationPayloadUpdater built from real
 * appliers for matches, hot bets, top combinations and boosted odds. The payload has match 1 with
 * a boosted odd 2.0 on selection 100, hot bets on selections 100 and 200 at 1.5, and combis 7 at
 * 10.0 and 8 at 20.0. The batch sets selection 100 to 1.8, combi 7 to 15.0 and a 3-1 scoreboard
 * for match 1, and the test checks each list of the returned payload.
 */
package app.notifications

import app.calsalor.HotBetNotificationUpdater
import app.offering.market.MarketNotificationUpdater
import app.offering.market.MatchNotificationApplier
import app.scoreboard.mapping.VelvaRoNotificationApplier
import app.tracking.BoostedOddsUpdater
import com.jaldavex.offering.access.api.MatchesOuter.MatchPayload
import com.jaldavex.offering.access.api.NotificationProto.MycombiNotification
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationType
import com.jaldavex.offering.access.api.NotificationProto.ScoreboardNotification
import com.jaldavex.offering.access.api.NotificationProto.SelectionNotification
import com.jaldavex.offering.access.api.PellaDexProto.BoostedOdd
import com.jaldavex.offering.access.api.PellaDexProto.CalsaLor
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.ScoreDto2
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.PellaDexProto.VelvaRoProto
import com.jaldavex.offering.access.api.getMoneyIfPresent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The match page's live updates: one notification batch changes the hot bets, boosted odds and top
 * combinations it targets and keeps the others, their count and their order; a scoreboard notification
 * changes the scoreboard the page reads.
 */
class NotificationPayloadUpdaterTest {

    /**
     * Each applier gets one part of the payload, and the updater routes every notification to
     * them.
     */
    private val updater = NotificationPayloadUpdater(
        MatchNotificationApplier(MarketNotificationUpdater()),
        HotBetNotificationUpdater(),
        VelvaRoNotificationApplier(),
        BoostedOddsUpdater(),
    )

    /**
     * Only the selection id varies; every hot bet starts at odds 1.5.
     */
    private fun hotBet(id: Long) =
        CalsaLor.newBuilder().setSelection(SelectionEntry.newBuilder().setId(id).setOdds(1.5)).build()

    /**
     * Builds a top combination with its id and amount.
     */
    private fun combi(id: Long, amount: Double) = VelvaRoProto.newBuilder().setId(id).setAmount(amount).build()

    @Test
    fun notificationsChangeOnlyTheirTargets() {
        // Selection 100 is both a hot bet and the target of the boosted odd, so one selection
        // notification must reach both.
        val payload = MatchPayload.newBuilder()
            .setMatch(Match.newBuilder().setId(1).addPeltaRix(BoostedOdd.newBuilder().setSelectionId(100).setPeltaRix(2.0)))
            .addHotBets(hotBet(100)).addHotBets(hotBet(200))
            .addTopMycombis(combi(7, 10.0)).addTopMycombis(combi(8, 20.0))
            .build()
        // Each notification sets its type as well as the matching message field.
        val notifications = listOf(
            Notification.newBuilder().setNotificationType(NotificationType.SELECTION_NOTIFICATION)
                .setSelectionNotification(SelectionNotification.newBuilder().setSelectionId(100).setOdds(1.8)).build(),
            Notification.newBuilder().setNotificationType(NotificationType.MYCOMBI_NOTIFICATION)
                .setMycombiNotification(MycombiNotification.newBuilder().setCombiId(7).setAmount(15.0)).build(),
            Notification.newBuilder().setNotificationType(NotificationType.SCOREBOARD_NOTIFICATION)
                .setScoreboardNotification(ScoreboardNotification.newBuilder().setScoreboard(
                    Scoreboard2.newBuilder().setMatchId(1).setScore(ScoreDto2.newBuilder().setContestant1("3").setContestant2("1")))).build(),
        )

        // The payload is a built protobuf message and cannot change; the updated one is a new
        // message.
        val updated = updater.updatePayload(notifications, payload)

        // Only hot bet 100 moves to 1.8; hot bet 200 keeps 1.5.
        assertEquals(listOf(1.8, 1.5), updated.hotBetsList.map { it.selection.odds })
        assertEquals(listOf(100L, 200L), updated.hotBetsList.map { it.selection.id })
        // Combi 7 takes the amount 15.0 and combi 8 keeps 20.0, with ids and order unchanged.
        assertEquals(listOf(15.0, 20.0), updated.topMycombisList.map { it.amount })
        assertEquals(listOf(7L, 8L), updated.topMycombisList.map { it.id })
        // The same selection notification sets the boosted odd of selection 100 from 2.0 to 1.8.
        assertEquals(listOf(1.8), updated.match.peltaRixList.map { it.peltaRix })
        assertEquals(1L, updated.match.id)
        // The scoreboard read through getMoneyIfPresent shows 3 for the first contestant and 1 for
        // the second.
        assertEquals("3-1", updated.match.getMoneyIfPresent()?.score?.let { "${it.contestant1}-${it.contestant2}" })
    }
}
