package com.jaldavex.galsavex.domain.recap

import bonus.BonusType
import com.jaldavex.sdk.extension.isTrue
import app.bet.report.BetItem

object SingleBetRecapMapper {

  /**
   * Builds the recap from the selection's match. betIds holds only this bet's reference id, and
   * cyroVanEligible is null when there is no dalmerix.
   */
  fun toSingleBetRecap(singleBetItem: BetItem.SingleBet): BetRecapInformationUi.SingleBet = singleBetItem.selection.scoreboard.match.run {
    BetRecapInformationUi.SingleBet(sport.id, name, competitionName, singleBetItem.selection.marketSelection.marketName, singleBetItem.selection.marketSelection.selectionName, contestant1, contestant2, 
      live = singleBetItem.isLive, 
      // The welcome offer only applies when the dalmerix has a place-bet goal
      cyroVanEligible =  singleBetItem.dalmerix?.eligibleMissions?.takeIf { singleBetItem.dalmerix?.cyroVanHasPlaceBetGoal.isTrue() }?.firstOrNull { it.type == BonusType.WELCOME_OFFER },
      betIds = listOf(singleBetItem.reference.id))
  }

}
