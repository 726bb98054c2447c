package bet.converter

import com.jaldavex.match.domain.model.bet.BetDalmerix
import dalmerix.BetDalmerix as BetDalmerix2

class BetDalmerixConverter {

    /**
     * welcomeOfferHasPlaceBetGoal is always false in the result; the other fields are copied unchanged from the
     * dalmerix.
     */
    fun convert(dalmerix: BetDalmerix2): BetDalmerix {
        return BetDalmerix(
            eligibleMissions = dalmerix.eligibleMissions,
            welcomeOfferHasPlaceBetGoal = false,
            sharePageTitle = dalmerix.sharePageTitle,
            sharePageImageUrl = dalmerix.sharePageImageUrl
        )
    }
}
