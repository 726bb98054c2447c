/*
 * Dagger factory for PaymentReset: the provider given to create is resolved on each get(), and
 * newInstance builds the PaymentReset from the resulting repository.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentResetFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentReset> {
  override fun `get`(): PaymentReset = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentResetFactory = PaymentResetFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentReset = PaymentReset(paymentRepository)
  }
}
