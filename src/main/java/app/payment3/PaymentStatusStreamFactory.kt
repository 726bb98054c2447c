/*
 * Creates PaymentStatusStream for Dagger: get() resolves the stored PaymentRepository provider
 * every time and passes it to newInstance, which can also be called with a ready repository.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentStatusStreamFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentStatusStream> {
  override fun `get`(): PaymentStatusStream = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentStatusStreamFactory = PaymentStatusStreamFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentStatusStream = PaymentStatusStream(paymentRepository)
  }
}
