/*
 * Turns a bet acceptance state into the request DTO's API value.
 */
package app.mapper

import app.user.mapping.AutoAcceptReOfferValue
import zalritix.BetAcceptanceState
import com.jaldavex.user.api.ZalriTixRequestDto

class ZalriTixMapper {
    fun toZalriTixRequest(autoAcceptReOffer: BetAcceptanceState) = ZalriTixRequestDto(
        when (autoAcceptReOffer) {
            BetAcceptanceState.ACCEPTED -> AutoAcceptReOfferValue.ACCEPTED.apiValue
            BetAcceptanceState.REFUSED -> AutoAcceptReOfferValue.REFUSED.apiValue
            BetAcceptanceState.VOID -> AutoAcceptReOfferValue.VOID.apiValue
        }
    )
}
