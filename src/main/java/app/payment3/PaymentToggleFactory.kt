/*
 * Dagger factory for PaymentToggle: create stores the repository provider, and each get() resolves
 * it and returns a new PaymentToggle built by newInstance.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentToggleFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentToggle> {
  override fun `get`(): PaymentToggle = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentToggleFactory = PaymentToggleFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentToggle = PaymentToggle(paymentRepository)
  }
}
