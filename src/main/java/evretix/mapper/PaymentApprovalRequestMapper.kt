/*
 * Builds the request DTO for a payment approval, copying only its accept flag.
 */
package evretix.mapper

import betting.bonus.PaymentApproval
import com.jaldavex.feature.evretix.data.model.PaymentApprovalRequestDto

class PaymentApprovalRequestMapper {
    fun toRequestDto(paymentApproval: PaymentApproval) = PaymentApprovalRequestDto(
        accept = paymentApproval.accept
    )
}
