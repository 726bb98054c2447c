/*
 * Builds the Compose view states of a single-bet card and of the slip footer from plain values.
 * Money goes through the injected CurrencyFormatter with AmountFormat.AUTO, and odds go through
 * OddsFormatter. Because the card and the footer format winnings the same way, one winningsValue
 * shows the same text in both places.
 */
package galsavex.presentation

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.feature.galsavex.ui.footer.BetButtonViewState
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState
import com.jaldavex.feature.galsavex.ui.footer.WinningsViewState
import com.jaldavex.feature.galsavex.ui.single.BetSlipSingleCardViewState
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.switch_.SwitchViewState
import config.ResourceIds
import java.math.BigDecimal

class BetSlipModelFactory(private val currencyFormatter: CurrencyFormatter) {
    fun createSingleBetModel(
        matchResultText: String,
        eventName: String,
        winningTeam: String,
        winningsValue: BigDecimal,
        amount: Double
    ): BetSlipSingleCardViewState {
        // The card id is always "1" and its icon is always ResourceIds.betSymbol. The event,
        // selection and market text are used exactly as given.
        return BetSlipSingleCardViewState(
            id = "1",
            icon = ResourceIds.betSymbol,
            eventName = eventName,
            selectionName = winningTeam,
            marketName = matchResultText,
            bettingTagViewState = BettingTagViewState(
                OddsFormatter.formatAmount(amount),
                allowWheelAnimation = false
            ),
            winnings = currencyFormatter.formatDecimal(AmountFormat.AUTO, winningsValue)
        )
    }

    fun createFooterModel(
        betButtonText: String,
        winningsValue: BigDecimal
    ): BetSlipFooterViewState {
        // The freebet switch is built with both of its flags false.
        val moolahViewState = SwitchViewState(false, false)
        val winnings =
            WinningsViewState(currencyFormatter.formatDecimal(AmountFormat.AUTO, winningsValue))
        // The bet button is always enabled, whatever its text.
        val betButton =
            BetButtonViewState(
                AnnotatedStringState(betButtonText),
                enabled = true
            )
        return BetSlipFooterViewState(
            winnings = winnings,
            betButtonViewState = betButton,
            freebetSwitchViewState = moolahViewState
        )
    }
}
