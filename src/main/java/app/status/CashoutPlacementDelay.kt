/*
 * Pairs a delay value with encrypted data that may be null.
 */
package app.status

data class CashoutPlacementDelay(
    val delay: Int,
    val encryptedData: String?,
) {
}
