/*
 * Builds a RegulationFeatures from the TelroTra read from the injected Provider on each get call,
 * so every call yields a new instance. create wraps a Provider, and createFeatures builds from a
 * value directly.
 */
package app.regulation3

import factory.InstanceFactory
import provider.Provider
import regulation6.TelroTra

class RegulationFeaturesProvider(
  private val telroTra: Provider<TelroTra>,
) : InstanceFactory<RegulationFeatures> {
  override fun get(): RegulationFeatures {
    return createFeatures(telroTra.get())
  }

  companion object {
    @JvmStatic
    fun create(telroTra: Provider<TelroTra>): RegulationFeaturesProvider {
      return RegulationFeaturesProvider(telroTra)
    }

    fun createFeatures(telroTra: TelroTra): RegulationFeatures {
      return RegulationFeatures(telroTra)
    }
  }
}
