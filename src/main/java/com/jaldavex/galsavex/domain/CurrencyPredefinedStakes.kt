/*
 * Supplies preset stake amounts per bet type in the user's current currency. Each parse call reads
 * the currency code from CurrencyManager, picks that currency's three amounts for single,
 * multiple/live and system bets, builds a BetTypeOdds and returns the values it gives for the
 * requested bet type.
 */
package com.jaldavex.galsavex.domain

import com.jaldavex.sdk.helpers.CurrencyCode
import com.jaldavex.sdk.helpers.CurrencyManager
import app.bet.model.BetTypeOdds
import app.bet.model.DoubleArrayParser

class CurrencyPredefinedStakes(
    private val currencyManager: CurrencyManager
) : DoubleArrayParser {
    /**
     * The table is rebuilt on every call, so a currency change in CurrencyManager takes effect on
     * the next parse without recreating this object.
     */
    override fun parse(betType: String): Array<Double> {
        return buildStakeConfig().oddsFor(betType)
    }

    /**
     * A code for which fromCode gives null falls back to CurrencyManager.defaultCurrency; since
     * the when is an expression, each CurrencyCode value needs a branch.
     */
    private fun buildStakeConfig() =
        when (CurrencyCode.fromCode(currencyManager.currencyCode)
            ?: CurrencyManager.defaultCurrency) {
            CurrencyCode.BRL -> BetTypeOdds.Builder()
                .singleBet(5.0, 10.0, 50.0)
                .multipleLiveBet(1.0, 2.0, 10.0)
                .systemBet(0.2, 1.0, 10.0)
            CurrencyCode.CHF -> BetTypeOdds.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 5.0, 10.0)
                .systemBet(0.1, 1.0, 5.0)
            CurrencyCode.CZK -> BetTypeOdds.Builder()
                .singleBet(10.0, 20.0, 50.0)
                .multipleLiveBet(10.0, 25.0, 50.0)
                .systemBet(10.0, 25.0, 50.0)
            CurrencyCode.EUR -> BetTypeOdds.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 5.0, 10.0)
                .systemBet(1.0, 2.0, 5.0)
            CurrencyCode.XOF -> TODO("Regulation not fully supported")
            CurrencyCode.GBP -> BetTypeOdds.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(1.0, 5.0, 10.0)
                .systemBet(0.1, 1.0, 5.0)
            // For example, a HUF account gets single-bet presets of 500, 1000 and 5000 but
            // system-bet presets of 20, 50 and 100.
            CurrencyCode.HUF -> BetTypeOdds.Builder()
                .singleBet(500.0, 1000.0, 5000.0)
                .multipleLiveBet(500.0, 1000.0, 5000.0)
                .systemBet(20.0, 50.0, 100.0)
            CurrencyCode.NOK -> BetTypeOdds.Builder()
                .singleBet(10.0, 50.0, 100.0)
                .multipleLiveBet(10.0, 50.0, 100.0)
                .systemBet(1.0, 10.0, 100.0)
            CurrencyCode.PLN -> BetTypeOdds.Builder()
                .singleBet(1.0, 5.0, 10.0)
                .multipleLiveBet(2.0, 5.0, 10.0)
                .systemBet(1.0, 2.0, 5.0)
            CurrencyCode.SEK -> {
                BetTypeOdds.Builder()
                    .singleBet(10.0, 100.0, 200.0)
                    .multipleLiveBet(50.0, 100.0, 1000.0)
                    .systemBet(10.0, 50.0, 100.0)
            }
            CurrencyCode.USD -> {
                BetTypeOdds.Builder()
                    .singleBet(1.0, 5.0, 10.0)
                    .multipleLiveBet(1.0, 2.0, 5.0)
                    .systemBet(0.1, 1.0, 5.0)
            }
        }.build()
}
