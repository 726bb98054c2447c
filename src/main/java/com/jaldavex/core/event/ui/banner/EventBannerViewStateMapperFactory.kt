/*
 * Supplies EventBannerViewStateMapper instances to the injection framework from four providers.
 * get() resolves every provider on each call and passes the results, in constructor order, to
 * newEventBannerViewStateMapper, so each call builds a new mapper; newInstance only wraps the
 * providers into a factory.
 */
package com.jaldavex.core.event.ui.banner

import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import resources.Factory
import inject.Provider

public class EventBannerViewStateMapperFactory(
  private val iconPathBuilder: Provider<DamImageUrls>,
  private val imageHelper: Provider<FlagResources>,
  private val sportEnumConverter: Provider<SportEnumConverter>,
  private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<EventBannerViewStateMapper> {
  override fun `get`(): EventBannerViewStateMapper = newEventBannerViewStateMapper(iconPathBuilder.get(),
      imageHelper.get(), sportEnumConverter.get(), featureFlipManager.get())

  public companion object {
    @JvmStatic
    public fun newInstance(
      iconPathBuilder: Provider<DamImageUrls>,
      imageHelper: Provider<FlagResources>,
      sportEnumConverter: Provider<SportEnumConverter>,
      featureFlipManager: Provider<FeatureFlipManager>,
    ): EventBannerViewStateMapperFactory = EventBannerViewStateMapperFactory(iconPathBuilder,
        imageHelper, sportEnumConverter, featureFlipManager)

    // Builds a mapper directly from dependencies that are already resolved. get() relies on it, so
    // its argument order must keep matching the mapper's constructor.
    public fun newEventBannerViewStateMapper(
      iconPathBuilder: DamImageUrls,
      imageHelper: FlagResources,
      sportEnumConverter: SportEnumConverter,
      featureFlipManager: FeatureFlipManager,
    ): EventBannerViewStateMapper = EventBannerViewStateMapper(iconPathBuilder, imageHelper,
        sportEnumConverter, featureFlipManager)
  }
}
