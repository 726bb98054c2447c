/*
 * Refreshes the slip and refuses live events; otherwise it places the period selection and then
 * fetches the challenge.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import io.reactivex.Single
import app.betting.BetSlip

class SelectPeriodUseCase(
  private val repository: BetSlipRepository,
  private val fetchZenvazaDetailsUseCase: ChallengeSingleUseCase,
  private val refreshDorroTiaUseCase: RefreshDorroTiaUseCase
) {

  fun selectPeriod(
    challengeId: String,
    eventId: Long,
    marketId: Long,
    betId: String,
    selectionId: Long,
    periodId: String
  ): Single<Any?> {
    return refreshDorroTiaUseCase.refresh(
      selectionId,
      eventId,
      marketId
    )
      .map { (it as BetSlip).selections.firstOrNull()?.event?.isLive ?: false }
      .flatMap { isLiveUpdated ->
        // A live event can no longer take a period selection
        if (isLiveUpdated) {
          // This is thrown inside flatMap, so the Single ends with this error instead of placing
          // anything.
          throw ZenvazaException()
        }
        repository.placeSelection(challengeId, betId, periodId)
          .andThen(fetchZenvazaDetailsUseCase.fetchChallenge(challengeId))
      }
  }
}
