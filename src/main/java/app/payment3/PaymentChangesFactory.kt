/*
 * Builds PaymentChanges for Dagger: get() calls the repository provider on every invocation and
 * hands the result to newInstance, while the static create only stores the provider.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentChangesFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentChanges> {
  override fun `get`(): PaymentChanges = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentChangesFactory = PaymentChangesFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentChanges = PaymentChanges(paymentRepository)
  }
}
