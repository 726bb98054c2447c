/*
 * Turns the stored re-offer choice into the bet acceptance state, one value for one value.
 */
package app.user.mapping

import zalritix.BetAcceptanceState

object AutoAcceptReOfferMapper {
    /**
     * A missing value means nothing was chosen: VOID.
     */
    fun map(value: AutoAcceptReOfferValue?): BetAcceptanceState = when (value) {
        AutoAcceptReOfferValue.ACCEPTED -> BetAcceptanceState.ACCEPTED
        AutoAcceptReOfferValue.REFUSED -> BetAcceptanceState.REFUSED
        // The when has no else, so a new AutoAcceptReOfferValue must be given a branch here before
        // this compiles.
        AutoAcceptReOfferValue.VOID, null -> BetAcceptanceState.VOID
    }
}
