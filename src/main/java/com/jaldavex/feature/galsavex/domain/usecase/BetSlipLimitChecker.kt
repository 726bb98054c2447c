/*
 * Decides whether betNumber more selections fit the selection limit. It uses the slip, the pending
 * list, the session flag and the latest settings, and reports the decision to the repository.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import zalritix.ZalriTix
import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.ZalriTixRepository
import repository.BettingSlipRepository
import app.selection.SelectionLimit

class BetSlipLimitChecker(
    betsSettingsManager: ZalriTixRepository,
    private val betSlipRepository: BettingSlipRepository,
    private val userManager: SessionManager
) {

    /**
     * Holds the latest settings from the stream. Until the first emission, checks use the limit of
     * a default ZalriTix().
     */
    private var slip: ZalriTix = ZalriTix()

    init {
        // Each instance subscribes once, when it is built, and later emissions replace slip, so
        // checks use the newest maximum.
        betsSettingsManager.settingsStream.subscribe {
            slip = it
        }.discard()
    }

    fun checkLimit(betNumber: Int): SelectionLimit {
        val betSlip = betSlipRepository.getBetSlip()
        val pendingSelections = betSlipRepository.getSelectionsList()
        val selectionLimit = if (userManager.isUserFlagSet) {
            SelectionLimit.NoLimit.INSTANCE
        } else {
            val addedCount = pendingSelections.size + betSlip.selections.size
            // Pending and slip selections are counted together. With 2 + 3 added, betNumber 2 and
            // a maximum of 6, the total is 7 > 6, which gives MaxNumberOfSelection(6). A total
            // equal to the maximum passes.
            if (addedCount + betNumber > slip.maximumNumberOfSelection) {
                SelectionLimit.MaxNumberOfSelection(slip.maximumNumberOfSelection)
            } else {
                SelectionLimit.Unlimited.INSTANCE
            }
        }
        // Every outcome, NoLimit included, goes to onEvent before it is returned.
        betSlipRepository.onEvent(selectionLimit)
        return selectionLimit
    }
}
