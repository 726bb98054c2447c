/*
 * Factory that builds a fresh FrontSharedComponentsSelectionMapper on every get call. It asks the
 * provider for the feature flip manager each time, so no mapper is cached here.
 */
package galsavex.mapper

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.ValueFactory
import javax.inject.Provider as ValueProvider

/**
 * Builds a [FrontSharedComponentsSelectionMapper] from the current [FeatureFlipManager].
 */
public class FeatureFlipProvider(
    private val featureFlipManager: ValueProvider<FeatureFlipManager>
) : ValueFactory<FrontSharedComponentsSelectionMapper> {
  override public fun `get`(): FrontSharedComponentsSelectionMapper =
      createState(featureFlipManager.`get`())

  public companion object {
    // Lets Java call create on the class itself, without going through Companion.
    @JvmStatic
    public fun create(featureFlipManager: ValueProvider<FeatureFlipManager>): FeatureFlipProvider =
        FeatureFlipProvider(featureFlipManager)

    // Skips the provider and wraps a manager the caller already holds.
    public fun createState(featureFlipManager: FeatureFlipManager): FrontSharedComponentsSelectionMapper =
        FrontSharedComponentsSelectionMapper(featureFlipManager)
  }
}
