/*
 * Maps an enabled flag and the regulation feature checks to a TicketingOption singleton.
 */
package app.ticketing

class RegulationStateResolver(
    private val regulationBehavior: RegulationBehavior,
) {
    fun resolve(enabled: Boolean) = if (enabled) {
        when {
            // Secondary is tested first, so when both features are on the result is UfcTicketing.
            // A false argument skips both checks and yields NoTicketing.
            regulationBehavior.isSecondaryFeatureEnabled() -> TicketingOption.UfcTicketing.INSTANCE
            regulationBehavior.isPrimaryFeatureEnabled() -> TicketingOption.InAppTicketing.INSTANCE
            else -> TicketingOption.NoTicketing.INSTANCE
        }
    } else {
        TicketingOption.NoTicketing.INSTANCE
    }
}
