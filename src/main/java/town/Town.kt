package town

/**
 * A town: its name and postal code, either of which may be unknown (an empty Town stands for no
 * town chosen yet).
 */
data class Town(
    val cityName: String? = null,
    val postalCode: String? = null,
)
