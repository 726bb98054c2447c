/*
 * Converts single selections between the galsavex Selection model and app.betting Selection2 in
 * both directions. toSelection2List, used when building a slip, copies event, market, status and
 * result fields into Selection2. toSelection turns a Selection2 back into a domain Selection and
 * can add analytics and boosted odds. The two directions are not exact inverses, since several
 * status and result values collapse on the way to Selection2.
 */
package galsavex.mapper

import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.analytics.BettingAnalytics
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.extension.roundToScale
import java.util.Date
import app.bet.types.BettingSelection
import app.bet.types.HotBetLevel
import app.bet.model.HotBetLevel as ModelHotBetLevel
import app.betting.Selection2
import app.betting.BetResult2
import app.betting.MoneyFactory
import app.parse.toSportCode
import app.parse.toSportType
import app.betting.Event

/**
 * Maps between galsavex Selection and app.betting Selection2. The feature flag is read only in
 * toSelection.
 */
class FrontSharedComponentsSelectionMapper(
    private val featureFlipManager: FeatureFlipManager,
) {
    fun toSelection2List(selections: List<Selection>): List<Selection2> = selections.map(::toSelection2)

    /**
     * Ids and match ids become strings here and are parsed back with toLong in toSelection, which
     * throws on text that is not a whole number. The match date is stored as epoch milliseconds
     * and rebuilt as a Date on return. Null keys become an empty list.
     */
    private fun toSelection2(selection: Selection): Selection2 = with(selection) {
        Selection2(
            id = id.toString(),
            odds = MoneyFactory.of(odds),
            event = Event(
                isLive = isLive,
                sportId = toSportType(sportEnum.id),
                competitionId = competitionId,
                id = matchId.toString(),
                name = matchName,
                keys = matchKeys,
                date = matchDate.time,
            ),
            stake = MoneyFactory.of(stake.toDouble()),
            selectionName = name,
            marketName = marketName,
            marketId = marketId,
            status = when (status) {
                // ENDED becomes CLOSED and INVISIBLE becomes SUSPENDED, so toSelection returns an
                // INVISIBLE selection as SUSPENDED.
                app.bet.model.SelectionStatus.NONE -> app.betting.SelectionStatus.NONE
                app.bet.model.SelectionStatus.VALID -> app.betting.SelectionStatus.VALID
                app.bet.model.SelectionStatus.SUSPENDED -> app.betting.SelectionStatus.SUSPENDED
                app.bet.model.SelectionStatus.ENDED -> app.betting.SelectionStatus.CLOSED
                app.bet.model.SelectionStatus.INVISIBLE -> app.betting.SelectionStatus.SUSPENDED
            },
            keys = keys ?: emptyList(),
            isOutright = isOutright,
            isAvailableForMultiplus = isAvailableForMultiplus,
            isAvailableForMyCombi = isAvailableForMyCombi,
            isEligibleForMission = isEligibleForMission,
            isSingleOnly = isSingleOnly,
            // Voided selections are reported as canceled
            result = when (result) {
                // Every Lost maps to LOST whatever it carries, and toSelection rebuilds it as
                // Lost(null), so that payload does not survive a round trip; Voided comes back as
                // Canceled.
                DorroTiaResult.Canceled -> BetResult2.CANCELED
                is DorroTiaResult.Lost -> BetResult2.LOST
                DorroTiaResult.NotSet -> BetResult2.NOT_SET
                DorroTiaResult.Voided -> BetResult2.CANCELED
                DorroTiaResult.Won -> BetResult2.WON
            },
            superSubDuration = superSubDuration,
        )
    }

    /**
     * bettingSelection and boostedOdds default to null, and BetMapper.toBet calls this without
     * them. With no bettingSelection, source and sourceDetail fall back, analytics is a default
     * BettingAnalytics and isBoosted is false.
     */
    fun toSelection(
        selection: app.betting.Selection2,
        isFreebet: Boolean,
        bettingSelection: BettingSelection? = null,
        boostedOdds: Double? = null,
    ): Selection {
        // toSportCode receives true while offeringTransfoNewPlatformEnabledFront is disabled and
        // false when it is enabled. The stake passes through roundToScale before it is stored.
        return Selection(
            id = selection.id.toLong(),
            isLive = selection.event.isLive,
            odds = selection.odds.toBigDecimal().toDouble(),
            isFreebet = isFreebet,
            stake = selection.stake.toBigDecimal().roundToScale(),
            status = when (selection.status) {
                // The when covers the four Selection2 statuses; CLOSED maps to ENDED, and
                // INVISIBLE is never produced here.
                app.betting.SelectionStatus.NONE -> app.bet.model.SelectionStatus.NONE
                app.betting.SelectionStatus.VALID -> app.bet.model.SelectionStatus.VALID
                app.betting.SelectionStatus.SUSPENDED -> app.bet.model.SelectionStatus.SUSPENDED
                app.betting.SelectionStatus.CLOSED -> app.bet.model.SelectionStatus.ENDED
            },
            keys = selection.keys.map { it.toString() },
            isOutright = selection.isOutright,
            isSingleOnly = selection.isSingleOnly,
            isAvailableForMultiplus = selection.isAvailableForMultiplus,
            isAvailableForMyCombi = selection.isAvailableForMyCombi,
            isEligibleForMission = selection.isEligibleForMission,
            sportEnum = selection.event.sportId.toSportCode(
                !featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()
            ),
            name = selection.selectionName,
            competitionId = selection.event.competitionId,
            source = bettingSelection?.source ?: "",
            sourceDetail = bettingSelection?.sourceDetail ?: "",
            matchId = selection.event.id.toLong(),
            matchName = selection.event.name,
            matchDate = Date(selection.event.date),
            marketName = selection.marketName,
            marketId = selection.marketId,
            matchKeys = selection.event.keys,
            analytics = bettingSelection?.let {
                // Each BettingSelection field is copied under its analytics name, and hot-bet
                // levels map one to one.
                BettingAnalytics(
                    isVelvaRo = it.velvaRo,
                    hotBet = when (it.hotBetLevel) {
                        HotBetLevel.NONE -> ModelHotBetLevel.NONE
                        HotBetLevel.HOT_BET -> ModelHotBetLevel.HOT_BET
                        HotBetLevel.HOTTEST_HOT_BET -> ModelHotBetLevel.HOTTEST_HOT_BET
                    },
                    marketTypeCode = it.marketTypeCode,
                    subCategoryIndex = it.indexSubCategory,
                    subCategoryId = it.subCategoryId,
                    copyBetId = it.copyBetId,
                    brisaVanToken = it.brisaVanToken,
                    isSuggestedBet = it.suggestedBet,
                )
            } ?: BettingAnalytics(),
            boostedOdds = boostedOdds,
            result = when (selection.result) {
                BetResult2.NOT_SET -> DorroTiaResult.NotSet
                BetResult2.WON -> DorroTiaResult.Won
                BetResult2.LOST -> DorroTiaResult.Lost(null)
                BetResult2.CANCELED -> DorroTiaResult.Canceled
            },
            isBoosted = bettingSelection?.boosted ?: false,
            superSubDuration = selection.superSubDuration,
        )
    }
}
