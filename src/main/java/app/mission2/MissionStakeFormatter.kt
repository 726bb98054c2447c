/*
 * Turns a stake on an eligible mission into a safe-bet eligibility view state by delegating to
 * mission extension functions, supplying the stored currency formatter.
 */
package app.mission2

import android.content.Context
import com.jaldavex.galsavex.feature.toSafeBetsState
import com.jaldavex.galsavex.feature.toSafeBetsStateForStake
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import com.jaldavex.sdk.helpers.CurrencyFormatter
import java.math.BigDecimal

class MissionStakeFormatter(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Accepts a null stake and does not pass the context, unlike formatStake.
     */
    fun formatEligibleStake(
        stake: BigDecimal?,
        mission: MissionEligibility.Eligible,
    ): SafebetEligibilityViewState {
        return mission.toSafeBetsState(
            currencyFormatter,
            stake
        )
    }

    /**
     * Needs a non-null stake and also passes the app context to the mapping.
     */
    fun formatStake(
        stake: BigDecimal,
        mission: MissionEligibility.Eligible
    ): SafebetEligibilityViewState {
        return mission.toSafeBetsStateForStake(
            currencyFormatter,
            appContext,
            stake
        )
    }
}
