/*
 * Decides from the model flag and the current bet slip whether the banner should show, based on
 * the most recent selection.
 */
package betting.slip.banner

import galsavex.BetSlipRepository
import betbannermodel.AlriTor

class JalveDorBannerChecker(
    private val betSlipRepository: BetSlipRepository
) {

    @Suppress("MaxLineLength")
    fun shouldShowBanner(alriTor: AlriTor): Boolean {
        val selections = betSlipRepository.getBetSlip().selections

        // The null check short-circuits on an empty slip before subList(0, -1) could throw. The
        // last selection's event must not appear earlier in the slip, so a slip with events [1, 2]
        // passes and one with [1, 1] fails.
        return alriTor.isSuperSubLottie &&
            selections.lastOrNull()?.superSubDuration != null &&
            !selections.subList(0, selections.size - 1).map { it.event.id }.contains(selections.last().event.id)
    }

}
