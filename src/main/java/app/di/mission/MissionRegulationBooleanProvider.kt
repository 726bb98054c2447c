/*
 * Supplies a Boolean whose value is the promo setting of the injected regulation features. That
 * value is resolved on every get call and is not cached.
 */
package app.di.mission

import app.regulation3.RegulationFeatures
import dagger.internal.Preconditions
import javax.inject.Provider

class MissionRegulationBooleanProvider(private val missionRegulationBehavior: Provider<RegulationFeatures>) :
  dagger.internal.Factory<Boolean> {
  /**
   * Inside this class, Factory names the companion object, so this call goes to provideRegulated
   * below; the provider is asked again on each get.
   */
  override fun get(): Boolean =
    Factory.provideRegulated(missionRegulationBehavior = missionRegulationBehavior.get())

  companion object Factory {
    // Delegates to InAppMessageAdapterFactory.isEnabled, so both providers share one rule for the
    // flag.
    fun provideRegulated(missionRegulationBehavior: RegulationFeatures): Boolean =
      Preconditions.checkNotNull(
        InAppMessageAdapterFactory.isEnabled(missionRegulationBehavior),
        "Cannot return null from a non-@Nullable @Provides method"
      )

    @JvmStatic
    fun create(missionRegulationBehavior: Provider<RegulationFeatures>): MissionRegulationBooleanProvider =
      MissionRegulationBooleanProvider(missionRegulationBehavior)
  }
}
