package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.BetTemplate
import repository.BettingSlipRepository

class GalsaVexTemplateUpdater(
    private val galsaVexRepository: BettingSlipRepository
) {

    fun updateTemplate(template: BetTemplate) {
        // Read, copy, write: only the template changes and all other slip fields keep their
        // current values.
        galsaVexRepository.updateGalsaVex(
            galsaVexRepository.getGalsaVex().copy(selectedTemplate = template)
        )
    }
}
