/*
 * Builds a RegulationFlags from a provided TelroTra. create stores the provider, get resolves it
 * on every call, and newFlags constructs the flags, with nothing cached.
 */
package regulation5

import dagger.internal.Factory
import javax.inject.Provider
import regulation6.TelroTra

public class RegulationFlagsFactory(
  private val telroTra: Provider<TelroTra>,
) : Factory<RegulationFlags> {
  /**
   * Calls get on telroTra each time and returns a new RegulationFlags.
   */
  public override fun `get`(): RegulationFlags = newFlags(telroTra.`get`())

  public companion object {
    @JvmStatic
    public fun create(telroTra: Provider<TelroTra>): RegulationFlagsFactory =
        RegulationFlagsFactory(telroTra)

    public fun newFlags(telroTra: TelroTra): RegulationFlags =
        RegulationFlags(telroTra)
  }
}
