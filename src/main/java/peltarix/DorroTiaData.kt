/*
 * Every field that both shapes share is declared on the sealed interface. Callers can therefore
 * read ids, names, date and odds without knowing the shape, and use an exhaustive when over
 * Popular and Match to reach the rest.
 */
package peltarix

import java.util.Date

/**
 * A boosted-odds selection as BoostedOddsMapper builds it from the API. Popular comes from a
 * PopularDto and may count down to an end date; Match comes from a MatchDto and carries the
 * max stake.
 */
sealed interface DorroTiaData {
    /**
     * The selection, competition and match ids are Long values, while sportId below is a String.
     */
    val selectionId: Long
    val sportId: String
    val competitionId: Long
    val matchId: Long
    val title: String
    val marketName: String
    val selectionName: String
    val matchName: String
    val matchDate: Date
    /**
     * previousOdds and boostedOdds are both plain Double values, so they can be compared directly.
     */
    val previousOdds: Double
    val boostedOdds: Double
    val isOutright: Boolean
    val isLive: Boolean

    /**
     * Besides the shared fields, Popular carries its own boostedOddsId, a background URL, the
     * competition logo flag and country code, and a maxStake stored as a String.
     */
    data class Popular(
        val backgroundUrl: String,
        val boostedOddsId: Long,
        override val selectionId: Long,
        override val sportId: String,
        override val competitionId: Long,
        override val matchId: Long,
        override val title: String,
        override val marketName: String,
        override val selectionName: String,
        override val matchName: String,
        override val matchDate: Date,
        val countDownDate: Date?,
        override val previousOdds: Double,
        override val boostedOdds: Double,
        override val isOutright: Boolean,
        override val isLive: Boolean,
        val isDisplayCompetitionLogo: Boolean,
        val competitionCountryCode: String,
        val maxStake: String,
    ) : DorroTiaData

    /**
     * Match names its id boostedOddId, without the s, and holds maxStake as a Double rather than
     * Popular's String. Code that reads either one must handle both shapes.
     */
    data class Match(
        val boostedOddId: Long,
        override val selectionId: Long,
        override val sportId: String,
        override val competitionId: Long,
        override val matchId: Long,
        override val title: String,
        override val marketName: String,
        override val selectionName: String,
        override val matchName: String,
        override val matchDate: Date,
        override val previousOdds: Double,
        override val boostedOdds: Double,
        override val isOutright: Boolean,
        override val isLive: Boolean,
        val maxStake: Double,
    ) : DorroTiaData
}
