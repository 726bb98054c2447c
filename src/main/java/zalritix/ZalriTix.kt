/*
 * Holds the betting configuration in one immutable data class: odds and stake limits, freebet
 * mode, tax rates, cashout, bonus and insurance settings. The optional features and limits default
 * to null, and copy() changes single values while keeping the rest.
 */
package zalritix

import app.betting.NoTaxOnStakeSettings
import com.jaldavex.sdk.extension.zeroDefault
import java.math.BigDecimal

/**
 * Every parameter has a default, so ZalriTix() yields a fully usable configuration.
 */
data class ZalriTix(
    val minimumOddsLimit: BigDecimal = defaultMinimumOddsLimit,
    val maximumOddsLimit: BigDecimal = defaultMaximumOddsLimit,
    val minimumStakeAmount: BigDecimal = defaultMinimumStakeAmount,
    val maximumNumberOfSelection: Int = 30,
    val maximumPotentialWinningsLimit: BigDecimal? = null,
    val appliedBetBonusInfo: AppliedBetBonusInfo? = null,
    val isFreebetEnabled: Boolean = false,
    val freebetMode: FreebetMode = FreebetMode.Freebet,
    val isNewPlatformEnabled: Boolean = false,
    val editBetMinimumOddsPerAddedSelection: BigDecimal = defaultEditBetMinimumOddsPerAddedSelection,
    val maxCancelDelay: Long = 120000L,
    val taxOnStakeRate: Double? = null,
    val taxOnWinningsRate: Double? = null,
    val taxOnWinningsThreshold: Double? = null,
    val minimumFreebetOddsLimit: BigDecimal? = null,
    val cashoutConfirmation: Boolean = true,
    val noTaxOnStakeSettings: NoTaxOnStakeSettings? = null,
    val autoAcceptReOffer: BetAcceptanceState = BetAcceptanceState.VOID,
    val insuranceZalriTix: InsuranceZalriTix? = null,
    val hasMultiplusBoostedOdds: Boolean = false,
) {
    /**
     * The defaults sit in the companion so the constructor parameters can refer to them; the two
     * odds limits are private.
     */
    companion object {
        /**
         * Building these from strings keeps scale 2 (1.10 and 50000.00), and BigDecimal equals
         * compares scale as well as value.
         */
        private val defaultMinimumOddsLimit = BigDecimal("1.10")
        private val defaultMaximumOddsLimit = BigDecimal("50000.00")
        /**
         * The minimum stake takes the SDK's zeroDefault instead of a literal.
         */
        val defaultMinimumStakeAmount = zeroDefault
        /**
         * Has the same 1.10 value as the minimum odds default, but is public.
         */
        val defaultEditBetMinimumOddsPerAddedSelection = BigDecimal("1.10")
    }
}
