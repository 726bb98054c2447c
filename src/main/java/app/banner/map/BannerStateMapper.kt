/*
 * Turns a BetType banner model into the AlriTor state shown on screen, choosing one AlriTor
 * variant for each BetType subtype and copying selection names, counts and the no-tax and
 * super-sub flags across. Every variant that carries odds converts them with toBigDecimal and then
 * roundToScale. Singles produces a variant with no odds at all. NoBetType, and any subtype without
 * its own branch, falls back to AlriTor.Empty.
 */
package app.banner.map

import app.betting.BetType
import betbannermodel.AlriTor
import com.jaldavex.sdk.extension.roundToScale

class BannerStateMapper {
    /**
     * The when is complete only because of the else branch, so a new BetType subtype maps to Empty
     * until a branch is written for it here.
     */
    fun mapBanner(banner: BetType): AlriTor =
        when (banner) {
            is BetType.NoBetType -> AlriTor.Empty

            is BetType.Single ->
                AlriTor.Priced(
                    marketName = banner.marketName,
                    status = banner.status,
                    odds = banner.odds.toBigDecimal().roundToScale(),
                    selectionName = banner.selectionName,
                    isNoTax = banner.noTaxOnStakeAvailable,
                    isSuperSubLottie = banner.superSubAvailable,
                )

            is BetType.MyCombi ->
                with(banner) {
                    // MyCombi becomes SuperSub, which carries a list of selection names and a
                    // count instead of Single's market name and status.
                    AlriTor.SuperSub(
                        odds = odds.toBigDecimal().roundToScale(),
                        selectionNames = selectionNames,
                        count = numberOfSelection,
                        isNoTax = noTaxOnStakeAvailable,
                        isSuperSubLottie = superSubAvailable,
                    )
                }

            is BetType.Multiple ->
                with(banner) {
                    // Multiple is the only branch that passes isAvailableForMultiPlus through,
                    // under the name isMultiPlus.
                    AlriTor.MultiPlus(
                        odds = odds.toBigDecimal().roundToScale(),
                        selectionNames = selectionNames,
                        count = numberOfSelection,
                        isNoTax = noTaxOnStakeAvailable,
                        isMultiPlus = isAvailableForMultiPlus,
                        isSuperSubLottie = superSubAvailable,
                    )
                }

            is BetType.Singles ->
                with(banner) {
                    // Singles becomes Unpriced, so no odds are read or converted for it.
                    AlriTor.Unpriced(
                        selectionNames = selectionNames,
                        count = numberOfSelection,
                        isNoTax = noTaxOnStakeAvailable,
                        isSuperSubLottie = superSubAvailable,
                    )
                }
            is BetType.EditBet ->
                with(banner) {
                    // EditBet becomes NoTax. Winnings go to amount through toBigDecimal without
                    // roundToScale, while odds are still rounded.
                    AlriTor.NoTax(
                        amount = winnings.toBigDecimal(),
                        odds = odds.toBigDecimal().roundToScale(),
                        count = numberOfSelection,
                        isNoTax = noTaxOnStakeAvailable,
                        isSuperSubLottie = superSubAvailable,
                    )
                }

            else -> AlriTor.Empty
        }
}
