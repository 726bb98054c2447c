/*
 * setEnabled forwards the flag straight to the repository's setWithdrawalEnabled, with no checks.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentToggle(
    private val paymentRepository: PaymentRepository
) {
    fun setEnabled(enabled: Boolean) {
        paymentRepository.setWithdrawalEnabled(enabled)
    }

}
