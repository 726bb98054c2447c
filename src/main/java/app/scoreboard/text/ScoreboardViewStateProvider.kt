/*
 * Factory for ScoreboardViewStateMapper, wired the same way as the period type factory. It holds
 * seven providers, and get resolves each one and passes the results in order to createViewState,
 * which calls the mapper constructor. The static create only stores the providers, so nothing is
 * resolved until get runs.
 */
package app.scoreboard.text

import resources.InstanceFactory
import inject.Provider

class ScoreboardViewStateProvider(
  private val contestantViewStateConverter: Provider<ScoreboardViewStateConverter>,
  private val dateViewStateConverter: Provider<EventInfoViewStateConverter>,
  private val scoreViewStateConverter: Provider<ScoreboardViewStateConverter2>,
  private val logoViewStateConverter: Provider<LogoViewStateConverter>,
  private val periodTypeConverter: Provider<ScoreboardPeriodTypeFormatter>,
  private val scoreboardEndedNoScoreViewStateConverter: Provider<ScoreboardMapper>,
  private val isLoggedFunction: Provider<() -> Boolean>
) : InstanceFactory<ScoreboardViewStateMapper> {

  /**
   * Resolves every provider on each call, so each mapper gets whatever instances those providers
   * return at that moment. isLoggedFunction yields the function itself, not a Boolean, so no login
   * state is read here.
   */
  override fun get() = createViewState(
    contestantViewStateConverter.get(),
    dateViewStateConverter.get(),
    scoreViewStateConverter.get(),
    logoViewStateConverter.get(),
    periodTypeConverter.get(),
    scoreboardEndedNoScoreViewStateConverter.get(),
    isLoggedFunction.get()
  )

  companion object {

    @JvmStatic
    fun create(
      contestantViewStateConverter: Provider<ScoreboardViewStateConverter>,
      dateViewStateConverter: Provider<EventInfoViewStateConverter>,
      scoreViewStateConverter: Provider<ScoreboardViewStateConverter2>,
      logoViewStateConverter: Provider<LogoViewStateConverter>,
      periodTypeConverter: Provider<ScoreboardPeriodTypeFormatter>,
      scoreboardEndedNoScoreViewStateConverter: Provider<ScoreboardMapper>,
      isLoggedFunction: Provider<() -> Boolean>
    ) = ScoreboardViewStateProvider(
        contestantViewStateConverter,
        dateViewStateConverter,
        scoreViewStateConverter,
        logoViewStateConverter,
        periodTypeConverter,
        scoreboardEndedNoScoreViewStateConverter,
        isLoggedFunction
    )

    // Arguments are passed by position, so their order must match the ScoreboardViewStateMapper
    // constructor; the periodTypeConverter slot takes a ScoreboardPeriodTypeFormatter.
    fun createViewState(
      contestantViewStateConverter: ScoreboardViewStateConverter,
      dateViewStateConverter: EventInfoViewStateConverter,
      scoreViewStateConverter: ScoreboardViewStateConverter2,
      logoViewStateConverter: LogoViewStateConverter,
      periodTypeConverter: ScoreboardPeriodTypeFormatter,
      scoreboardEndedNoScoreViewStateConverter: ScoreboardMapper,
      isLoggedFunction: () -> Boolean
    ) = ScoreboardViewStateMapper(
        contestantViewStateConverter,
        dateViewStateConverter,
        scoreViewStateConverter,
        logoViewStateConverter,
        periodTypeConverter,
        scoreboardEndedNoScoreViewStateConverter,
        isLoggedFunction
    )
  }
}
