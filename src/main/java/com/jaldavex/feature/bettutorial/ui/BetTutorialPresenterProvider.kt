/*
 * Supplies TutorialBannerFactory instances through a dagger.internal.Factory. Five Providers are
 * held unresolved until get() runs, then passed in order to a shared Factory that calls the
 * TutorialBannerFactory constructor. The static create path only wraps the Providers into a new
 * BetTutorialPresenterProvider.
 */
package com.jaldavex.feature.bettutorial.ui

import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.ui.format.RelativeDateFormatter
import app.factory.DamImageUrls
import javax.inject.Provider

public class BetTutorialPresenterProvider(
  private val eventBannerViewStateConverter: Provider<EventBannerViewStateMapper>,
  private val dateFormatter: Provider<DateFormatUtils>,
  private val eventDateFormatter: Provider<RelativeDateFormatter>,
  private val getDateFromTodayUseCase: Provider<TutorialDateFactory>,
  private val iconPathBuilder: Provider<DamImageUrls>,
) : dagger.internal.Factory<TutorialBannerFactory> {
  /**
   * Each call resolves all five Providers again and constructs a new TutorialBannerFactory, so
   * nothing is cached here.
   */
  public override fun `get`(): TutorialBannerFactory = FACTORY.createPresenter(
      eventBannerViewStateConverter.get(),
      dateFormatter.get(),
      eventDateFormatter.get(),
      getDateFromTodayUseCase.get(),
      iconPathBuilder.get(),
  )

  public companion object {
    // Shared instance through which both get() and create() route construction; @JvmField exposes
    // it to Java as a plain static field.
    @JvmField

    public val FACTORY: Factory = Factory()

    // Only delegates to FACTORY.create, so no Provider is resolved until get() is called.
    @JvmStatic
    public fun create(
      eventBannerViewStateConverter: Provider<EventBannerViewStateMapper>,
      dateFormatter: Provider<DateFormatUtils>,
      eventDateFormatter: Provider<RelativeDateFormatter>,
      getDateFromTodayUseCase: Provider<TutorialDateFactory>,
      iconPathBuilder: Provider<DamImageUrls>,
    ): BetTutorialPresenterProvider = FACTORY.create(
        eventBannerViewStateConverter,
        dateFormatter,
        eventDateFormatter,
        getDateFromTodayUseCase,
        iconPathBuilder,
    )
  }

  /**
   * The internal constructor means code outside this module reaches it only through FACTORY.
   */
  public class Factory internal constructor() {
    public fun create(
      eventBannerViewStateConverter: Provider<EventBannerViewStateMapper>,
      dateFormatter: Provider<DateFormatUtils>,
      eventDateFormatter: Provider<RelativeDateFormatter>,
      getDateFromTodayUseCase: Provider<TutorialDateFactory>,
      iconPathBuilder: Provider<DamImageUrls>,
    ): BetTutorialPresenterProvider = BetTutorialPresenterProvider(
        eventBannerViewStateConverter,
        dateFormatter,
        eventDateFormatter,
        getDateFromTodayUseCase,
        iconPathBuilder,
    )

    /**
     * The five arguments are passed positionally, so their order must match the
     * TutorialBannerFactory constructor.
     */
    public fun createPresenter(
      eventBannerViewStateConverter: EventBannerViewStateMapper,
      dateFormatter: DateFormatUtils,
      eventDateFormatter: RelativeDateFormatter,
      getDateFromTodayUseCase: TutorialDateFactory,
      iconPathBuilder: DamImageUrls,
    ): TutorialBannerFactory = TutorialBannerFactory(
        eventBannerViewStateConverter,
        dateFormatter,
        eventDateFormatter,
        getDateFromTodayUseCase,
        iconPathBuilder,
    )
  }
}
