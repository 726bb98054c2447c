/*
 * Translates each prize pool type to the mission prize type of the same name. With no else branch,
 * a new pool type stops compilation until it is mapped here.
 */
package mission.mapping

import app.mission.mapping.MissionPrizeType

fun MissionPrizePoolType.toPrizeType(): MissionPrizeType {
  return when (this) {
    MissionPrizePoolType.FREEBET -> MissionPrizeType.FREEBET
    MissionPrizePoolType.FREESPIN -> MissionPrizeType.FREESPIN
    MissionPrizePoolType.VIRTUAL_MONEY_CASINO -> MissionPrizeType.VIRTUAL_MONEY_CASINO
    MissionPrizePoolType.REAL_MONEY -> MissionPrizeType.REAL_MONEY
    MissionPrizePoolType.GIFT -> MissionPrizeType.GIFT
  }
}
