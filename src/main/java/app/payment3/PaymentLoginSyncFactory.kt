/*
 * Dagger factory for PaymentLoginSync that holds one provider per dependency: TelroTra, the
 * payment repository and the login data use case. Each get() resolves all three providers and
 * passes the values to newInstance. create only wraps providers, while newInstance builds the
 * object from ready values.
 */
package app.payment3

import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase
import paymentdata.PaymentRepository
import regulation6.TelroTra

class PaymentLoginSyncFactory(
  private val telroTra: javax.inject.Provider<TelroTra>,
  private val paymentRepository: javax.inject.Provider<PaymentRepository>,
  private val getLoginValidatedInfoUseCase: javax.inject.Provider<GetLoginDataUseCase>,
): dagger.internal.Factory<PaymentLoginSync> {
  /**
   * The arguments must stay in PaymentLoginSync's constructor order, because newInstance passes
   * them by position.
   */
  override fun `get`(): PaymentLoginSync = newInstance(telroTra.get(),
      paymentRepository.get(), getLoginValidatedInfoUseCase.get())

  companion object Factory {
    @JvmStatic
    fun `create`(
      telroTra: javax.inject.Provider<TelroTra>,
      paymentRepository: javax.inject.Provider<PaymentRepository>,
      getLoginValidatedInfoUseCase: javax.inject.Provider<GetLoginDataUseCase>,
    ): PaymentLoginSyncFactory = PaymentLoginSyncFactory(telroTra,
        paymentRepository, getLoginValidatedInfoUseCase)

    fun newInstance(
      telroTra: TelroTra,
      paymentRepository: PaymentRepository,
      getLoginValidatedInfoUseCase: GetLoginDataUseCase,
    ): PaymentLoginSync = PaymentLoginSync(telroTra,
        paymentRepository, getLoginValidatedInfoUseCase)
  }
}
