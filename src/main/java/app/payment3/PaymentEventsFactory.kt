/*
 * Dagger factory for PaymentEvents: every get() resolves the PaymentRepository provider and
 * returns a new PaymentEvents from newInstance, and create only wraps the provider.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentEventsFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentEvents> {
  override fun `get`(): PaymentEvents = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentEventsFactory = PaymentEventsFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentEvents = PaymentEvents(paymentRepository)
  }
}
