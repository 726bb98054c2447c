package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository
import com.jaldavex.galsavex.domain.models.Selection

class ExclusionAction(private val repository: GalsaVexRepository) {

  /**
   * Adds the given selection to the repository and reports no result back.
   */
  fun execute(selection: Selection) {
    repository.addSelection(selection)
  }
}
