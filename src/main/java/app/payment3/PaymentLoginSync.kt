/*
 * Decides the withdrawal display after login. For any TelroTra other than FR it publishes
 * NoneState, and for FR it loads the automatic withdrawal from the last login date.
 */
package app.payment3

import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase
import paymentdata.PaymentRepository
import regulation6.TelroTra
import app.payment2.WithdrawalDisplayState

class PaymentLoginSync(
    private val telroTra: TelroTra,
    private val paymentRepository: PaymentRepository,
    private val getLoginValidatedInfoUseCase: GetLoginDataUseCase
) {
    // Outside FR, or without a last login date, the withdrawal display is reset
    fun onLogin() {
        if (telroTra != TelroTra.FR) {
            paymentRepository.publishState(WithdrawalDisplayState.NoneState.instance)
        } else {
            // If the login data or its lastLoginDate is null, let is skipped and the elvis
            // publishes NoneState instead.
            getLoginValidatedInfoUseCase.getLoginData()?.lastLoginDate?.let(paymentRepository::loadAutomaticWithdrawal)
                ?: paymentRepository.publishState(WithdrawalDisplayState.NoneState.instance)
        }
    }

}
