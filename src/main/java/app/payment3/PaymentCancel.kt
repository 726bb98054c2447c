/*
 * Cancelling publishes the shared UnknownState instance to the repository, whereas PaymentReset
 * publishes NoneState.
 */
package app.payment3

import paymentdata.PaymentRepository
import app.payment2.WithdrawalDisplayState

class PaymentCancel(
    private val paymentRepository: PaymentRepository
) {
    fun cancel() {
        paymentRepository.publishState(WithdrawalDisplayState.UnknownState.instance)
    }

}
