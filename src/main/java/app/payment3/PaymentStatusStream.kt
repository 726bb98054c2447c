/*
 * observe() returns the repository's withdrawalUrl property as is, reading it again on each call.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentStatusStream(
    private val paymentRepository: PaymentRepository
) {
    fun observe() = paymentRepository.withdrawalUrl

}
