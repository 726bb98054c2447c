package registration

/**
 * The gender given at registration.
 */
enum class Gender {
    MALE,
    FEMALE,
}
