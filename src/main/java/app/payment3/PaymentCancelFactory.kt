/*
 * Dagger factory for PaymentCancel: create wraps a PaymentRepository provider, and each get()
 * resolves it and builds a new PaymentCancel through newInstance, which also serves direct
 * construction.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentCancelFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentCancel> {
  override fun `get`(): PaymentCancel = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentCancelFactory = PaymentCancelFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentCancel = PaymentCancel(paymentRepository)
  }
}
