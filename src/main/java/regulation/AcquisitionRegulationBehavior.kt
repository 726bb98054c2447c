package regulation

/**
 * Whether the regulation allows partner acquisition offers during registration.
 */
interface AcquisitionRegulationBehavior {
    fun isAcquisitionEnabled(): Boolean
}
