package com.jaldavex.galsavex.domain.recap

import bonus.BonusType
import com.jaldavex.sdk.extension.isTrue
import app.bet.report.BetItem

object SingleBetRecapMapper {

  /**
   * Builds the recap from the selection's match. betIds holds only this bet's reference id, and
   * welcomeOfferEligible is null when there is no dalmerix.
   */
  fun toSingleBetRecap(singleBetItem: BetItem.SingleBet): BetRecapInformationUi.SingleBet = singleBetItem.selection.scoreboard.event.run {
    BetRecapInformationUi.SingleBet(sportEnum.id, eventName, competitionName, singleBetItem.selection.marketSelection.marketLabel, singleBetItem.selection.marketSelection.selectionLabel, opponent1, opponent2, 
      isLive = singleBetItem.isLive, 
      // The welcome offer only applies when the dalmerix has a place-bet goal
      welcomeOfferEligible =  singleBetItem.dalmerix?.eligibleMissions?.takeIf { singleBetItem.dalmerix?.welcomeOfferHasPlaceBetGoal.isTrue() }?.firstOrNull { it.type == BonusType.WELCOME_OFFER },
      betIds = listOf(singleBetItem.reference.reference))
  }

}
