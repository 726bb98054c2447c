/*
 * Removes the selection for a challenge id, then fetches that challenge; a removal error ends the
 * Single without fetching.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import io.reactivex.Single

class OptInZenvazaChallengeUseCase(
  private val repository: BetSlipRepository,
  private val fetchZenvazaDetailsUseCase: ChallengeSingleUseCase
) {

  fun execute(
    challengeId: String
  ): Single<*> = repository.removeSelection(challengeId)
    .andThen(fetchZenvazaDetailsUseCase.fetchChallenge(challengeId))
}
