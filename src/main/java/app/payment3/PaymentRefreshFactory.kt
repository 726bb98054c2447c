/*
 * Supplies PaymentRefresh to Dagger: create keeps the repository provider, and each get() fetches
 * a repository from it and constructs a fresh PaymentRefresh through newInstance.
 */
package app.payment3

import paymentdata.PaymentRepository

class PaymentRefreshFactory(private val paymentRepository: javax.inject.Provider<PaymentRepository>): dagger.internal.Factory<PaymentRefresh> {
  override fun `get`(): PaymentRefresh = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: javax.inject.Provider<PaymentRepository>): PaymentRefreshFactory = PaymentRefreshFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentRefresh = PaymentRefresh(paymentRepository)
  }
}
