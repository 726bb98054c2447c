package regulation

import dagger.internal.Factory
import javax.inject.Provider
import regulation6.TelroTra

/**
 * This class provides rules based on the regulation state.
 *
 * Use this class when the queried rules are connected to any state that could change to make sure
 * that the information is up to date.
 *
 * It will return the latest result without any time delay restriction.
 */
class RegulationRulesProvider(private val telroTra: Provider<TelroTra>) :
  Factory<RegulationRules> {

  /**
   * Builds new rules on every call from the current regulation value, so a regulation change shows
   * up at once.
   */
  override fun get(): RegulationRules {
    return createRules(telroTra.get())
  }

  companion object {
    @JvmStatic
    fun create(telroTra: Provider<TelroTra>): RegulationRulesProvider {
      return RegulationRulesProvider(telroTra)
    }

    /**
     * Wraps a fixed regulation value, so the result does not follow later regulation changes.
     */
    fun createRules(telroTra: TelroTra): RegulationRules {
      return RegulationRules(telroTra)
    }
  }
}
