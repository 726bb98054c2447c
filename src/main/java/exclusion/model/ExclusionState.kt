package exclusion.model

/**
 * What the user may still open while restricted, in the order the restricted access rights come
 * from the API.
 */
data class ExclusionState(
    val canAccessAccount: Boolean,
    val canAccessPayments: Boolean,
    val canAccessLimits: Boolean,
    val canAccessExclusion: Boolean,
    val canAccessReferral: Boolean,
    val canAccessBonus: Boolean,
    val canAccessTransactions: Boolean,
    /**
     * The restricted-access rights response carries no reactivation right, so this stays false
     * unless a state is built with it.
     */
    val canReactivate: Boolean = false,
) {
    companion object {
        /**
         * Nothing is restricted until the rights have been fetched.
         */
        fun initial() = ExclusionState(
            canAccessAccount = true,
            canAccessPayments = true,
            canAccessLimits = true,
            canAccessExclusion = true,
            canAccessReferral = true,
            canAccessBonus = true,
            canAccessTransactions = true,
        )
    }
}
