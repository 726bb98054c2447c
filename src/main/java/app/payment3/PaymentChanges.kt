/*
 * changes() returns the repository's observeState result as is, the reading side of the
 * publishState calls.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentChanges(
    private val paymentRepository: PaymentRepository
) {
    fun changes() = paymentRepository.observeState()

}
