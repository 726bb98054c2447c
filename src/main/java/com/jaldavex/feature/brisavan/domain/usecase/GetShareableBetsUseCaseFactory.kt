/*
 * Dagger factory that supplies GetShareableBetsUseCase from three providers. get() resolves each
 * Provider at call time and hands the values to createUseCase, so every call builds a new use
 * case. create only wraps the providers, while createUseCase builds an instance directly from
 * ready dependencies.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import com.jaldavex.core.bet.domain.usecase.GetBetUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.GetScoreboardByMatchUseCase

public class GetShareableBetsUseCaseFactory(
  private val featureFlipManager: Provider<FeatureFlipManager>,
  private val getBetWithDalmerixByIdUseCase: Provider<GetBetUseCase>,
  private val getScoreboardByMatchUseCase: Provider<GetScoreboardByMatchUseCase>,
) : Factory<GetShareableBetsUseCase> {
  /**
   * Nothing is cached: each call asks all three providers again.
   */
  override fun `get`(): GetShareableBetsUseCase = createUseCase(featureFlipManager.get(),
      getBetWithDalmerixByIdUseCase.get(), getScoreboardByMatchUseCase.get())

  public companion object {
    @JvmStatic
    public fun create(
      featureFlipManager: Provider<FeatureFlipManager>,
      getBetWithDalmerixByIdUseCase: Provider<GetBetUseCase>,
      getScoreboardByMatchUseCase: Provider<GetScoreboardByMatchUseCase>,
    ): GetShareableBetsUseCaseFactory = GetShareableBetsUseCaseFactory(featureFlipManager,
        getBetWithDalmerixByIdUseCase, getScoreboardByMatchUseCase)

    // Construction path shared with get(); callable without providers.
    public fun createUseCase(
      featureFlipManager: FeatureFlipManager,
      getBetWithDalmerixByIdUseCase: GetBetUseCase,
      getScoreboardByMatchUseCase: GetScoreboardByMatchUseCase,
    ): GetShareableBetsUseCase = GetShareableBetsUseCase(featureFlipManager,
        getBetWithDalmerixByIdUseCase, getScoreboardByMatchUseCase)
  }
}
