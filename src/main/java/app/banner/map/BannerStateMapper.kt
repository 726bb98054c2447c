package app.banner.map

import app.betting.BetType
import banners.BetBanner
import com.jaldavex.sdk.extension.roundToScale

/**
 * Any BetType not matched below falls to BetBanner.None, just as NoBetType does. Every banner that
 * shows odds passes them through roundToScale.
 */
class BannerStateMapper {
    fun mapBanner(banner: BetType): BetBanner =
        when (banner) {
            is BetType.NoBetType -> BetBanner.None

            is BetType.SingleBet ->
                BetBanner.Single(
                    label = banner.marketName,
                    status = banner.status,
                    odds = banner.odds.value.roundToScale(),
                    name = banner.selectionName,
                    isNoTaxOnStakeAvailable = banner.isNoTaxOnStakeAvailable,
                    isSuperSubAvailable = banner.isSuperSubAvailable,
                )

            is BetType.MyCombi ->
                with(banner) {
                    // Combi and Multiple share their fields, but only Multiple carries
                    // availableForMultiPlus.
                    BetBanner.Combi(
                        odds = odds.value.roundToScale(),
                        selections = selectionNames,
                        numberOfSelection = numberOfSelection,
                        isNoTaxOnStakeAvailable = isNoTaxOnStakeAvailable,
                        isSuperSubAvailable = isSuperSubAvailable,
                    )
                }

            is BetType.MultipleBet ->
                with(banner) {
                    BetBanner.Multiple(
                        odds = odds.value.roundToScale(),
                        selections = selectionNames,
                        numberOfSelection = numberOfSelection,
                        isNoTaxOnStakeAvailable = isNoTaxOnStakeAvailable,
                        availableForMultiPlus = availableForMultiPlus,
                        isSuperSubAvailable = isSuperSubAvailable,
                    )
                }

            is BetType.SinglesBet ->
                with(banner) {
                    // Singles carries no odds, only the selection names and their count.
                    BetBanner.Singles(
                        selectionNames = selectionNames,
                        numberOfSelection = numberOfSelection,
                        isNoTaxOnStakeAvailable = isNoTaxOnStakeAvailable,
                        isSuperSubAvailable = isSuperSubAvailable,
                    )
                }
            is BetType.PelmeVo ->
                with(banner) {
                    // Edit winnings are passed as-is, not rounded like the odds, and
                    // numberOfSelection is mapped onto totalOddsCounter.
                    BetBanner.Edit(
                        winnings = winnings.value,
                        odds = odds.value.roundToScale(),
                        totalOddsCounter = numberOfSelection,
                        isNoTaxOnStakeAvailable = isNoTaxOnStakeAvailable,
                        isSuperSubAvailable = isSuperSubAvailable,
                    )
                }

            else -> BetBanner.None
        }
}
