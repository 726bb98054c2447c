package regulation5

import n80.c_2
import javax.inject.Provider
import regulation6.TelroTra

public class RegulationFlagsFactory(
  private val telroTra: Provider<TelroTra>,
) : c_2<RegulationFlags> {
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
