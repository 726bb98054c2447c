/*
 * Builds `ScoreboardHeaderMapper` instances from three dependency providers. `get()` pulls one
 * value from each provider and passes them to `createMapper`, so every call builds a new mapper
 * from whatever the providers return at that moment. `create` only wraps the providers and
 * resolves none of them.
 */
package com.jaldavex.match.ui.header

import factory.Factory
import app.scoreboard.text.ScoreboardPeriodTypeFormatter
import provider.Provider
import app.providers2.Clock
import app.providers2.StringResolver

class HeaderMapperProvider(
    private val resourceProvider: Provider<StringResolver>,
    private val periodTypeConverter: Provider<ScoreboardPeriodTypeFormatter>,
    private val systemWrapper: Provider<Clock>
) :
    Factory<ScoreboardHeaderMapper> {
  /**
   * Providers are resolved in constructor order: string resolver, period formatter, then clock.
   */
  override fun get(): ScoreboardHeaderMapper {
    return createMapper(resourceProvider.get(), periodTypeConverter.get(), systemWrapper.get())
  }

  companion object {
    @JvmStatic
    fun create(
        resourceProvider: Provider<StringResolver>,
        periodTypeConverter: Provider<ScoreboardPeriodTypeFormatter>,
        systemWrapper: Provider<Clock>
    ): HeaderMapperProvider =
        HeaderMapperProvider(
            resourceProvider,
            periodTypeConverter,
            systemWrapper,
        )

    /**
     * Use this directly when the dependencies are already resolved, which skips the providers
     * entirely.
     */
    fun createMapper(
        resourceProvider: StringResolver,
        periodTypeConverter: ScoreboardPeriodTypeFormatter,
        systemWrapper: Clock
    ): ScoreboardHeaderMapper =
        ScoreboardHeaderMapper(
            resourceProvider,
            periodTypeConverter,
            systemWrapper,
        )
  }
}
