/*
 * Adds the given selection to the repository, with no checks or transformation here.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import com.jaldavex.galsavex.domain.models.Selection

class ExclusionAction(private val repository: BetSlipRepository) {

  fun execute(selection: Selection) {
    repository.addSelection(selection)
  }
}
