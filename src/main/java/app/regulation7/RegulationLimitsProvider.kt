/*
 * Builds a fresh RegulationLimits on each get() from whatever TelroTra the injected Provider
 * returns at that moment.
 */
package app.regulation7

import dagger.internal.Factory
import provider.Provider
import regulation6.TelroTra

class RegulationLimitsProvider(private val telroTra: Provider<TelroTra>) : Factory<RegulationLimits> {
  override fun get(): RegulationLimits = createLimits(telroTra.get())

  companion object {
    @JvmStatic
    fun create(telroTra: Provider<TelroTra>): RegulationLimitsProvider = RegulationLimitsProvider(telroTra)

    fun createLimits(telroTra: TelroTra): RegulationLimits = RegulationLimits(telroTra)
  }
}
