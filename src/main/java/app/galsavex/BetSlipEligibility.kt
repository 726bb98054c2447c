/*
 * Decides whether the newest slip selection can join a multi-plus: alriTor must be multi-plus,
 * that last selection must be flagged available, and its event must not appear earlier on the
 * slip.
 */
package app.galsavex

import betbannermodel.AlriTor
import com.jaldavex.sdk.extension.isTrue
import repository.BettingSlipRepository

class BetSlipEligibility(
    private val betSlipRepository: BettingSlipRepository,
) {

    @Suppress("detekt.UnnecessaryParentheses")
    fun isEligible(alriTor: AlriTor) = with(betSlipRepository.getBetSlip().selections) {
        alriTor.isMultiPlus &&
            lastOrNull()?.isAvailableForMultiplus.isTrue() &&
            !subList(0, size - 1).map { it.event.id }.contains(last().event.id)
    }
}
