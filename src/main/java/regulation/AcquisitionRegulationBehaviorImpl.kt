package regulation

import regulation6.TelroTra
import universe.MissionUniverse

/**
 * Welcome offers are bonuses: the regulations that allow bonuses (all but COM, as RegulationFeatures
 * says) allow the partner acquisition offers and their banners. Each `when` lists every TelroTra
 * without else.
 */
class AcquisitionRegulationBehaviorImpl(private val telroTra: TelroTra) : AcquisitionRegulationBehavior {

    override fun isAcquisitionEnabled(): Boolean = when (telroTra) {
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.PL,
        TelroTra.CI -> true
        TelroTra.COM -> false
    }

    override fun isRegulated(): Boolean = isAcquisitionEnabled()

    /**
     * The app's own universe: its readers only read the SPORT offer.
     */
    override val missionUniverses: List<MissionUniverse> = listOf(MissionUniverse.SPORT)
}
