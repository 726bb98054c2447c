/*
 * Replaces only the slip's selected template: it reads the current slip, copies it with the new
 * template and writes it back.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.BetTemplate
import repository.BettingSlipRepository

class BetSlipTemplateUpdater(
    private val betSlipRepository: BettingSlipRepository
) {

    fun updateTemplate(template: BetTemplate) {
        betSlipRepository.updateBetSlip(
            betSlipRepository.getBetSlip().copy(selectedTemplate = template)
        )
    }
}
