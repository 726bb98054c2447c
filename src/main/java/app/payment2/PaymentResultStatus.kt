package app.payment2

/**
 * Enumeration containing the different types of payment result
 */
enum class PaymentResultStatus(val value: String) {
    SUCCESS("success"),
    PENDING("pending");

    companion object {

        /**
         * Get the PaymentResultStatus enum case with its string value
         */
        fun fromValue(input: String, ignoreCase: Boolean = true): PaymentResultStatus {
            // Any unrecognised status maps to SUCCESS, not PENDING; case is ignored by default.
            return entries.firstOrNull { it.value.equals(input, ignoreCase) } ?: SUCCESS
        }
    }
}
