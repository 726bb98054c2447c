package registration

/**
 * The registration steps saved for a partner account, with the step the user was on.
 */
data class PartnerAccountSync(
    val registerSteps: RegisterSteps,
    val stepDestination: String? = null,
)
