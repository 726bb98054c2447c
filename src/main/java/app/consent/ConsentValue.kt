package app.consent

/**
 * The user's consent choices: advertising (publicity) and audience measurement.
 */
data class ConsentValue(
    val publicity: Boolean,
    val audience: Boolean,
)
