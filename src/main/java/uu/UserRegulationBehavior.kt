package uu

/**
 * What the regulation allows around the user's account status: the restricted mode and the IBAN.
 */
interface UserRegulationBehavior {
    fun shouldAllowRestrictedMode(): Boolean

    fun shouldShowRestrictedMode(): Boolean

    fun isIbanReadOnly(): Boolean
}
