package com.jaldavex.feature.brisavan.domain.usecase

import com.jaldavex.core.bet.domain.usecase.GetBetUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import n80.c_2
import n90.a_2
import scoreboard.GetScoreboardByMatchUseCase

public class GetShareableBetsUseCaseFactory(
  private val featureFlipManager: a_2<FeatureFlipManager>,
  private val getBetWithDalmerixByIdUseCase: a_2<GetBetUseCase>,
  private val getScoreboardByMatchUseCase: a_2<GetScoreboardByMatchUseCase>,
) : c_2<GetShareableBetsUseCase> {
  /**
   * Builds a new GetShareableBetsUseCase on every call, calling get() on each dependency holder at
   * that moment rather than at construction.
   */
  override fun `get`(): GetShareableBetsUseCase = createUseCase(featureFlipManager.get(),
      getBetWithDalmerixByIdUseCase.get(), getScoreboardByMatchUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(
      featureFlipManager: a_2<FeatureFlipManager>,
      getBetWithDalmerixByIdUseCase: a_2<GetBetUseCase>,
      getScoreboardByMatchUseCase: a_2<GetScoreboardByMatchUseCase>,
    ): GetShareableBetsUseCaseFactory = GetShareableBetsUseCaseFactory(featureFlipManager,
        getBetWithDalmerixByIdUseCase, getScoreboardByMatchUseCase)

    // Takes already resolved dependencies and creates the use case directly, without the holders.
    public fun createUseCase(
      featureFlipManager: FeatureFlipManager,
      getBetWithDalmerixByIdUseCase: GetBetUseCase,
      getScoreboardByMatchUseCase: GetScoreboardByMatchUseCase,
    ): GetShareableBetsUseCase = GetShareableBetsUseCase(featureFlipManager,
        getBetWithDalmerixByIdUseCase, getScoreboardByMatchUseCase)
  }
}
