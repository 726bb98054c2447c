package app.ticketing

class RegulationStateResolver(
    private val regulationBehavior: RegulationBehavior,
) {
    fun resolve(enabled: Boolean) = if (enabled) {
        // Secondary is checked first, so UfcTicketing wins when both features are enabled.
        when {
            regulationBehavior.isSecondaryFeatureEnabled() -> TicketingOption.UfcTicketing
            regulationBehavior.isPrimaryFeatureEnabled() -> TicketingOption.InAppTicketing
            else -> TicketingOption.NoTicketing
        }
    } else {
        // When disabled, no feature check is consulted.
        TicketingOption.NoTicketing
    }
}
