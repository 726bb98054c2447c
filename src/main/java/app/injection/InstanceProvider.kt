/*
 * Supplies the OfferTracker from OfferTrackerProvider.INSTANCE to the injection graph.
 */
package app.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import errorreporting.OfferTracker

object InstanceProvider : Factory<OfferTracker> {
  /**
   * Nothing is cached here, so each call asks createTracker again; a null result throws
   * NullPointerException with this message.
   */
  override fun get(): OfferTracker = provideValue()

  @JvmStatic
  fun create(): InstanceProvider = InstanceProvider

  @JvmStatic
  fun provideValue(): OfferTracker =
      Preconditions.checkNotNull(
        OfferTrackerProvider.INSTANCE.createTracker(),
        "Cannot return null from a non-@Nullable @Provides method"
      )
}
