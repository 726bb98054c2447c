package registration

/**
 * The gender as the registration steps are stored (JSON).
 */
enum class GenderDto {
    MALE,
    FEMALE,
}
