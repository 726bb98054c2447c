/*
 * Builds a RegulationLimits from the TelroTra read from the injected Provider on each get call, so
 * every call yields a new instance. create wraps a Provider, and createLimits builds from a value
 * directly.
 */
package app.regulation3

import factory.InstanceFactory
import provider.Provider
import regulation6.TelroTra

class RegulationLimitsProvider(
  private val telroTra: Provider<TelroTra>,
) : InstanceFactory<RegulationLimits> {
  override fun get(): RegulationLimits {
    return createLimits(telroTra.get())
  }

  companion object {
    @JvmStatic
    fun create(telroTra: Provider<TelroTra>): RegulationLimitsProvider {
      return RegulationLimitsProvider(telroTra)
    }

    fun createLimits(telroTra: TelroTra): RegulationLimits {
      return RegulationLimits(telroTra)
    }
  }
}
