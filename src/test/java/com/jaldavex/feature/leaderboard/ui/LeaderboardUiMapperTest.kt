/*
 * Builds LeaderboardUiMapper from real formatters and converters under a US default locale, then
 * maps a running leaderboard and a finished one into headers. Only status and player count differ
 * between the inputs, so the visibility flags, count label and timer state are checked as they
 * follow from those two.
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.core.challenge.ui.rules.RulesDateConverter
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverter
import com.jaldavex.feature.leaderboard.ui.header.TimerState
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.sdk.helpers.NumberFormatter
import java.util.Locale
import model.Leaderboard
import model.LeaderboardDetails
import model.LeaderboardStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import state.StringResource

/** The leaderboard header: player count scaled to thousands/millions, shown and helped only while it runs. */
class LeaderboardUiMapperTest {
    /**
     * Captured before the mapper's initializer changes the default, so restoreLocale can put it
     * back.
     */
    private val defaultLocale = Locale.getDefault()
    private val rewards = LeaderboardRewardMapper(AmountFormatter(CurrencyFormatter(CurrencyManager())))
    /**
     * also sets Locale.US as each test instance is built, so numbers format with a dot as the
     * decimal separator, as in 45.6.
     */
    private val mapper = LeaderboardUiMapper(
        NumberFormatter(),
        LeaderboardRulesConverter(RulesDateConverter(DateFormatUtils()), CurrencyFormatter(CurrencyManager()), rewards),
        rewards,
    ).also { Locale.setDefault(Locale.US) }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Details are all null and only status and player count vary; the dates span 0 to 60 000 ms.
     */
    private fun leaderboard(status: LeaderboardStatus, players: Int?) = Leaderboard(
        LeaderboardDetails(null, null, null, null, null, null, null, null),
        endDate = 60_000L, identifier = "lb1", image = "img", playerCount = players, ranks = emptyList(),
        startDate = 0L, status = status, title = "Cup",
    )

    @Test
    fun runningLeaderboardShowsItsScaledPlayerCount() {
        val header = mapper.mapHeader(leaderboard(LeaderboardStatus.STARTED, 45_600))
        assertTrue(header.isPlayerCountVisible)
        assertTrue(header.isHelpButtonVisible)
        // 45 600 is scaled to thousands and shown as 45.6 under the thousands label.
        assertEquals(StringResource.Singular(R.string.challenge_participants_count_label_short_2, listOf("45.6")), header.playerCount)
        assertTrue(header.timer is TimerState.InProgress)
        // 1 250 000 is 1.25 million, shown as 1.2: one decimal, and the half is not rounded up.
        assertEquals(
            StringResource.Singular(R.string.challenge_participants_count_label_short_3, listOf("1.2")),
            mapper.mapHeader(leaderboard(LeaderboardStatus.STARTED, 1_250_000)).playerCount,
        )
    }

    @Test
    fun finishedLeaderboardHidesCountAndHelp() {
        val header = mapper.mapHeader(leaderboard(LeaderboardStatus.FINISHED, null))
        assertFalse(header.isPlayerCountVisible)
        assertFalse(header.isHelpButtonVisible)
        // A null count falls back to the plain label, with the Int 0 as its argument rather than a
        // formatted string.
        assertEquals(StringResource.Singular(R.string.challenge_participants_count_label_short_1, listOf(0)), header.playerCount)
        assertEquals(TimerState.Finished, header.timer)
    }
}
