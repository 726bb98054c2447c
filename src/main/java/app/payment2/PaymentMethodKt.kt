package app.payment2

/**
 * Get the PaymentChannel enum case with its string value, ignoring case
 */
fun String.toPaymentMethodType(): PaymentChannel {
    // Returns a PaymentChannel; case is ignored and unmatched text gives PaymentChannel.GENERIC.
    return PaymentChannel.entries.firstOrNull { it.value.equals(this, true) } ?: PaymentChannel.GENERIC
}
