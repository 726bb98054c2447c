package registration

/**
 * The welcome experience the user chooses at registration: sport or casino.
 */
enum class WelcomeXpChoiceType {
    SPORT,
    CASINO,
}
