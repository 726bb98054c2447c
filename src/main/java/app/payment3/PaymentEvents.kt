/*
 * observe() returns the repository's getDepositUrl() result directly and adds no logic of its own.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentEvents(
    private val paymentRepository: PaymentRepository
) {
    fun observe() = paymentRepository.getDepositUrl()

}
