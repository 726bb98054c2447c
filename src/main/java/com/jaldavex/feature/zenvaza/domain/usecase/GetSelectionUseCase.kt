/*
 * Returns the repository's current selection synchronously, with no caching or transformation
 * here.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import com.jaldavex.galsavex.domain.models.Selection

class GetSelectionUseCase(private val repository: BetSlipRepository) {

  fun execute(): Selection {
    return repository.getSelection()
  }
}
