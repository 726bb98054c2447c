/*
 * Factory that produces ScoreboardPeriodTypeFormatter instances from injected providers. get
 * resolves all three providers and hands the results to createFormatter, while the static create
 * only wraps the providers without resolving them.
 */
package app.scoreboard.text

import app.providers2.Clock
import app.providers2.StringResolver
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import resources.InstanceFactory
import inject.Provider

class ScoreboardPeriodTypeProvider(
  private val resourcesProvider: Provider<StringResolver>,
  private val featureFlipManager: Provider<FeatureFlipManager>,
  private val systemWrapper: Provider<Clock>
) : InstanceFactory<ScoreboardPeriodTypeFormatter> {

  /**
   * Each call resolves the providers again and builds a new formatter, so the feature flag is read
   * afresh for each instance.
   */
  override fun get() = createFormatter(
      resourcesProvider.get(),
      featureFlipManager.get(),
      systemWrapper.get()
  )

  companion object {

    @JvmStatic
    fun create(
      resourcesProvider: Provider<StringResolver>,
      featureFlipManager: Provider<FeatureFlipManager>,
      systemWrapper: Provider<Clock>
    ) = ScoreboardPeriodTypeProvider(
        resourcesProvider,
        featureFlipManager,
        systemWrapper
    )

    fun createFormatter(
      resourcesProvider: StringResolver,
      featureFlipManager: FeatureFlipManager,
      systemWrapper: Clock
    ) = ScoreboardPeriodTypeFormatter(
        resourcesProvider,
        featureFlipManager,
        systemWrapper
    )
  }
}
