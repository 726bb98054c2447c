/*
 * Builds LiveCountSourceProvider for Dagger from three injected providers. create only stores the
 * providers, and nothing is resolved until get(), which pulls each dependency and passes it to
 * newInstance.
 */
package com.jaldavex.offer.allbets.data.providers

import com.jaldavex.offer.allbets.data.datasources.AllBetsCalendarDataSource
import com.jaldavex.offer.allbets.data.datasources.AllBetsPollingDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager

public class LiveCountSourceProviderFactory(
  private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
  private val grpcLiveCountDataSource: javax.inject.Provider<AllBetsCalendarDataSource>,
  private val legacyLiveCountDataSource: javax.inject.Provider<AllBetsPollingDataSource>,
) : dagger.internal.Factory<LiveCountSourceProvider> {
  /**
   * Each call constructs a new LiveCountSourceProvider from whatever the three providers return at
   * that moment.
   */
  public override fun `get`(): LiveCountSourceProvider =
      newInstance(featureFlipManager.`get`(), grpcLiveCountDataSource.`get`(),
      legacyLiveCountDataSource.`get`())

  public companion object {
    // JvmStatic exposes create as a static method on the factory class, so Java callers can reach
    // it without going through the companion.
    @JvmStatic
    public fun create(
      featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
      grpcLiveCountDataSource: javax.inject.Provider<AllBetsCalendarDataSource>,
      legacyLiveCountDataSource: javax.inject.Provider<AllBetsPollingDataSource>,
    ): LiveCountSourceProviderFactory = LiveCountSourceProviderFactory(featureFlipManager, grpcLiveCountDataSource,
        legacyLiveCountDataSource)

    // Arguments are passed by position, so their order must match the LiveCountSourceProvider
    // constructor.
    public fun newInstance(
      featureFlipManager: FeatureFlipManager,
      grpcLiveCountDataSource: AllBetsCalendarDataSource,
      legacyLiveCountDataSource: AllBetsPollingDataSource,
    ): LiveCountSourceProvider = LiveCountSourceProvider(featureFlipManager, grpcLiveCountDataSource,
        legacyLiveCountDataSource)
  }
}
