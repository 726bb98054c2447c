/*
 * Builds the view state of the multiple-bet section from a calculated MultipleState and the user's
 * settings. The footer, the no-tax frame and each card come from the injected mappers, and this
 * class combines their results. It adds the bonus banner, whose visibility depends on the no-tax
 * frame. It also spreads first and last flags over the selection cards and the my-combi cards so
 * that both lists read as one group.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import app.jalvedor.state.MultipleState
import app.betting.ZalriTix
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterMapper
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiCardViewStateMapper
import com.jaldavex.sdk.extension.mapIndexedIsFirstAndLast

class BetSlipMultipleConverter(
    private val appContext: Context,
    private val multipleCardConverter: SelectionStateMapper,
    private val myCombiCardConverter: MyCombiCardViewStateMapper,
    private val footerConverter: BetSlipFooterMapper,
    private val noTaxFrameConverter: NoTaxFrameConverter,
) {
    /**
     * Works from the state alone and keeps nothing between calls, so each emission gets a fresh
     * view state; safebetEligibilityViewState is left at its default here.
     */
    fun createState(
        multipleState: MultipleState,
        displayProfitInfoBanner: Boolean,
        settings: ZalriTix,
    ): BetSlipMultipleViewState {
        // The next bonus step wins, and the boost percentage is used only when there is no bonus
        // or it has no next percentage; if both are null the banner stays hidden with empty text.
        val bonusPercentage = (multipleState.multipleWinnings.bonus?.nextPercentage
            ?: multipleState.multipleOdds.boostPercentage)

        val noTaxVisibilityState = noTaxFrameConverter.convert(multipleState, settings)

        val footerState = footerConverter.toFooterState(multipleState, settings)
        // The banner shows only for a non-freebet slip with a percentage, and only while the
        // no-tax frame is hidden, so the two never appear together. In the text, every ">" is
        // replaced before the first "<", so the ">" of the inserted opening tag is not touched: a
        // formatted text a<b>c becomes a<multiplus>b</multiplus>c.
        val bonusVisibilityState = BonusBannerViewState(
            visible = bonusPercentage != null && !multipleState.isFreebet && !noTaxVisibilityState.visible,
            text = bonusPercentage?.toInt()
                ?.let { percentage ->
                    val bonusText = appContext.getString(
                        if (displayProfitInfoBanner) {
                            BetSlipStrings.multipleBonusWithProfitInfo
                        } else {
                            BetSlipStrings.multipleBonus
                        },
                    )
                    // Turns the "<...>" markers of the text into <multiplus> tags
                    String.format(bonusText, percentage)
                        .replace(">", "</multiplus>")
                        .replaceFirst("<", "<multiplus>")
                }
                .orEmpty(),
        )

        // Duplicate selection ids and duplicate combi event ids are dropped, and the first one is
        // kept. The last selection card ends the group only when there are no combis, and the
        // first combi card opens it only when there are no selections, so rounded corners sit at
        // the ends of the combined list.
        return BetSlipMultipleViewState(
            footerViewState = footerState,
            multipleCards = multipleState.selections
                .distinctBy { it.selection.id }
                .mapIndexedIsFirstAndLast { isFirst, isLast, dorroTiaState ->
                    multipleCardConverter.toViewState(
                        selectionState = dorroTiaState,
                        settings = settings,
                        isFirst = isFirst,
                        isLast = isLast && multipleState.myCombis.isEmpty(),
                    )
                },
            myCombiCards = multipleState.myCombis
                .distinctBy { it.event.id }
                .mapIndexedIsFirstAndLast { isFirst, isLast, myCombiSelectionState ->
                    myCombiCardConverter.map(
                        myCombiState = myCombiSelectionState,
                        settings = settings,
                        isRoundedTop = isFirst && multipleState.selections.isEmpty(),
                        isRoundedBottom = isLast,
                    )
                },
            bonusBannerViewState = bonusVisibilityState,
            noTaxBonusFrameState = noTaxVisibilityState,
        )
    }

    companion object
}
