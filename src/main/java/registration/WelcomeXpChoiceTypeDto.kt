package registration

/**
 * The welcome experience chosen at registration, as the registration steps are stored (JSON).
 */
enum class WelcomeXpChoiceTypeDto {
    SPORT,
    CASINO,
}
