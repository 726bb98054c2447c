/*
 * refresh() only delegates to the repository's confirmState, taking no input and returning
 * nothing.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentRefresh(
    private val paymentRepository: PaymentRepository
) {
    fun refresh() {
        paymentRepository.confirmState()
    }

}
