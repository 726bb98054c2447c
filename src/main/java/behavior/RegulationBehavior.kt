package behavior

/**
 * Which items of the account menu the current regulation shows.
 */
interface RegulationBehavior {

    fun isContentCenterAvailable(): Boolean

    fun isPromocodeAvailable(): Boolean

    fun isIcjeTestAvailable(): Boolean

    fun isCookiesAvailable(): Boolean

    fun isBalanceDetailAvailable(): Boolean
}
