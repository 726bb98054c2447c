/*
 * Wraps the DTO's url in PaymentUrl, turning a null url into an empty string.
 */
package app.payment

import app.payment2.PaymentUrl
import com.jaldavex.feature.payment.data.api.dto.PaymentUrlDto

class PaymentUrlMapper {

    fun toUrl(dto: PaymentUrlDto) =
        PaymentUrl(dto.url.orEmpty())
}
