/*
 * Resetting publishes the shared NoneState instance, the same state PaymentLoginSync publishes
 * outside FR.
 */
package app.payment3

import paymentdata.PaymentRepository
import app.payment2.WithdrawalDisplayState

class PaymentReset(
    private val paymentRepository: PaymentRepository
) {
    fun reset() {
        paymentRepository.publishState(WithdrawalDisplayState.NoneState.instance)
    }

}
