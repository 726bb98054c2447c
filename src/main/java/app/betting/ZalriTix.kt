package app.betting

/**
 * Every field has a default, so an empty constructor gives a usable configuration. The nullable
 * limits, tax rates and freebet odds floor default to null, and the edit-bet odds floor defaults
 * to 1.1.
 */
data class ZalriTix(
    val minimumOddsLimit: Decimal = MoneyFactory.of(1.1),
    val combinedBetMaximumOdds: Decimal = MoneyFactory.ofInt(50000),
    val maximumNumberOfSelections: Int = 30,
    val boostTemplate: BoostTemplate = BoostTemplate(),
    val minimumStakeAmount: Decimal = MoneyFactory.of(0.1),
    val minimumFreebetOddsLimit: Decimal? = null,
    val taxOnStakeRate: Decimal? = null,
    val taxOnWinningsThreshold: Decimal? = null,
    val taxOnWinningsRate: Decimal? = null,
    val freebetMode: FundsType = FundsType.FREEBET,
    // Minimum odds needed per validated new selection in order to append any new selections into the stake
    val editBetMinimumOddsPerAddedSelection: Decimal = MoneyFactory.of(1.1),
    val maximumWinningsLimit: Decimal? = null,
    /**
     * Precision used when scaling winnings.
     * Default is 2 decimals.
     */
    val winningsScalePrecision: Int = 2,
    val isMultiBoostedOddsEnabled: Boolean = false,
    val noTaxOnStakeSettings: NoTaxOnStakeSettings? = null,
)
