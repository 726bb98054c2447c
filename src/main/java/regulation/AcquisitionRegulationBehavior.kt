package regulation

import universe.MissionUniverse

/**
 * Whether the regulation allows partner acquisition offers during registration.
 */
interface AcquisitionRegulationBehavior {
    fun isAcquisitionEnabled(): Boolean

    /**
     * Whether the regulation shows acquisition (welcome offer) banners to users, before and after
     * registration.
     */
    fun isRegulated(): Boolean

    /**
     * The universes whose welcome offers are fetched, one request each.
     */
    val missionUniverses: List<MissionUniverse>
}
