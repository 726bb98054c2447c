package app.payment3

import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase
import paymentdata.PaymentRepository
import regulation6.TelroTra

class PaymentLoginSyncFactory(
  private val telroTra: n90.a_2<TelroTra>,
  private val paymentRepository: n90.a_2<PaymentRepository>,
  private val getLoginValidatedInfoUseCase: n90.a_2<GetLoginDataUseCase>,
): n80.c_2<PaymentLoginSync> {
  /**
   * Each get() resolves all three dependencies again and builds a new PaymentLoginSync. Arguments
   * follow the constructor order: regulation, repository, use case.
   */
  override fun `get`(): PaymentLoginSync = newInstance(telroTra.get(),
      paymentRepository.get(), getLoginValidatedInfoUseCase.get())

  companion object Factory {
    @JvmStatic
    fun `create`(
      telroTra: n90.a_2<TelroTra>,
      paymentRepository: n90.a_2<PaymentRepository>,
      getLoginValidatedInfoUseCase: n90.a_2<GetLoginDataUseCase>,
    ): PaymentLoginSyncFactory = PaymentLoginSyncFactory(telroTra,
        paymentRepository, getLoginValidatedInfoUseCase)

    // Takes already resolved dependencies, so it bypasses the get() calls on the wrappers.
    fun newInstance(
      telroTra: TelroTra,
      paymentRepository: PaymentRepository,
      getLoginValidatedInfoUseCase: GetLoginDataUseCase,
    ): PaymentLoginSync = PaymentLoginSync(telroTra,
        paymentRepository, getLoginValidatedInfoUseCase)
  }
}
