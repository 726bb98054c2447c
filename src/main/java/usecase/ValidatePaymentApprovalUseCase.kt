package usecase

import betting.bonus.PaymentApproval
import domain.BettingIncidentRepository
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Sends the user's accept or decline answer for one payment approval, and tells when an answer
 * has gone through.
 */
class ValidatePaymentApprovalUseCase(private val bettingIncidentRepository: BettingIncidentRepository) {

    fun execute(approvalId: String, accept: Boolean): Completable =
        bettingIncidentRepository.validatePaymentApproval(PaymentApproval(approvalId, accept))

    // Emits each time an answer sent through execute completes.
    fun validate(): Observable<Unit> = bettingIncidentRepository.getRefreshRelay()
}
