package app.payment2

/**
 * Enumeration containing the different types of payment method
 *
 * @property value the enum string value
 */
enum class PaymentMethodType(val value: String) {
    /**
     * Represents the generic value
     */
    GENERIC(""),

    /**
     * mbway payment method type
     */
    MBWAY("mbway"),

    /**
     * multibanco payment method type
     */
    MULTIBANCO("multibanco"),

    /**
     * bank transfer payment method type
     */
    BANKTRANSFER("banktransfer");

    companion object {

        /**
         * Get the PaymentMethodType enum case with its string value
         */
        fun fromValue(input: String, ignoreCase: Boolean = true): PaymentMethodType {
            // Unmatched input falls back to GENERIC instead of throwing; case is ignored by
            // default, so "MBWay" gives MBWAY.
            return entries.firstOrNull { it.value.equals(input, ignoreCase) } ?: GENERIC
        }
    }
}
