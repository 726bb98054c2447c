package app.payment3

import paymentdata.PaymentRepository

class PaymentChangesFactory(private val paymentRepository: n90.a_2<PaymentRepository>): n80.c_2<PaymentChanges> {
  /**
   * A fresh PaymentChanges is created on each get(), wrapping the current result of
   * paymentRepository.get().
   */
  override fun `get`(): PaymentChanges = newInstance(paymentRepository.get())

  companion object Factory {
    @JvmStatic
    fun `create`(paymentRepository: n90.a_2<PaymentRepository>): PaymentChangesFactory = PaymentChangesFactory(paymentRepository)

    fun newInstance(paymentRepository: PaymentRepository): PaymentChanges = PaymentChanges(paymentRepository)
  }
}
