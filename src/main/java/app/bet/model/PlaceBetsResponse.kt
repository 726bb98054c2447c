/*
 * Holds the outcome of a bet-placement request: identifiers, status, error details, and the
 * selections, stake and options that were placed. BetSlipMappers.toBet copies its bet fields into
 * a domain Bet. Equality, hashing and the string form are written by hand over all eighteen
 * constructor properties, including the private stakeId and betPlacedCount. Any new property must
 * therefore be added to all three methods.
 */
package app.bet.model

import zalritix.BetAcceptanceState
import com.jaldavex.galsavex.domain.models.ComboSelection
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.SystemBetInfo
import java.util.Date

class PlaceBetsResponse(
  private val stakeId: Long,
  val reference: String,
  val betIds: List<Int?>,
  val status: BetStatus,
  val betErrorCode: PlaceBetErrorCode,
  val betErrorMessage: String?,
  val betErrorMaxStake: Double?,
  private val betPlacedCount: Int,
  val betSelections: List<Selection>,
  val amount: Double,
  val multipleBoostId: Long?,
  val tokenDelay: String?,
  val placementDelay: Long,
  val isFreebet: Boolean,
  val autoAcceptReOffer: BetAcceptanceState,
  val comboSelections: List<ComboSelection>,
  val systemBetInfo: SystemBetInfo?,
  val date: Date?
) {
  /**
   * Compares properties in declaration order and stops at the first difference; two instances that
   * differ only in the private stakeId are unequal.
   */
  operator override fun equals(other: Any?): Boolean {
    var returnValue: Boolean = false
    if (this === other) {
      returnValue = true
    } else if (other !is PlaceBetsResponse) {
      returnValue = false
    } else if (stakeId != other.stakeId) {
      returnValue = false
    } else if (reference != other.reference) {
      returnValue = false
    } else if (betIds != other.betIds) {
      returnValue = false
    } else if (status != other.status) {
      returnValue = false
    } else if (betErrorCode != other.betErrorCode) {
      returnValue = false
    } else if (betErrorMessage != other.betErrorMessage) {
      returnValue = false
    } else if (betErrorMaxStake != other.betErrorMaxStake) {
      returnValue = false
    } else if (betPlacedCount != other.betPlacedCount) {
      returnValue = false
    } else if (betSelections != other.betSelections) {
      returnValue = false
    } else if (amount.compareTo(other.amount) != 0) {
      returnValue = false
    } else if (multipleBoostId != other.multipleBoostId) {
      returnValue = false
    } else if (tokenDelay != other.tokenDelay) {
      returnValue = false
    } else if (placementDelay != other.placementDelay) {
      returnValue = false
    } else if (isFreebet != other.isFreebet) {
      returnValue = false
    } else if (autoAcceptReOffer != other.autoAcceptReOffer) {
      returnValue = false
    } else if (comboSelections != other.comboSelections) {
      returnValue = false
    } else if (systemBetInfo != other.systemBetInfo) {
      returnValue = false
    } else if (date != other.date) {
      returnValue = false
    } else {
      returnValue = true
    }
    return returnValue
  }

  override fun hashCode(): Int {
    // Folds each property's hash into the running value as value * 31 + hash, in the same order as
    // equals; null properties add 0, and Int overflow simply wraps. Example: a stakeId hash a and
    // a reference hash b give a * 31 + b before betIds is folded in.
    val result = (stakeId.hashCode() * 0x1f + reference.hashCode()) * 0x1f + betIds.hashCode()
    val result2 = (result * 0x1f + status.hashCode()) * 0x1f + betErrorCode.hashCode()
    val result3 = (result2 * 0x1f + (if (betErrorMessage != null) betErrorMessage.hashCode() else 0x0)) * 0x1f + (if (betErrorMaxStake != null) betErrorMaxStake.hashCode() else 0x0)
    val result4 = ((result3 * 0x1f + betPlacedCount.hashCode()) * 0x1f + betSelections.hashCode()) * 0x1f + amount.hashCode()
    val result5 = (result4 * 0x1f + (if (multipleBoostId != null) multipleBoostId.hashCode() else 0x0)) * 0x1f + (if (tokenDelay != null) tokenDelay.hashCode() else 0x0)
    val result6 = (((result5 * 0x1f + placementDelay.hashCode()) * 0x1f + isFreebet.hashCode()) * 0x1f + autoAcceptReOffer.hashCode()) * 0x1f + comboSelections.hashCode()
    return (result6 * 0x1f + (if (systemBetInfo != null) systemBetInfo.hashCode() else 0x0)) * 0x1f + (if (date != null) date.hashCode() else 0x0)
  }

  /**
   * Prints every property, private ones included, so the text also exposes the stake id and the
   * placed count.
   */
  override fun toString(): String {
    return "PlaceBetsResponse(stakeId=" + stakeId + ", reference=" + reference + ", betIds=" + betIds + ", status=" + status + ", betErrorCode=" + betErrorCode + ", betErrorMessage=" + betErrorMessage + ", betErrorMaxStake=" + betErrorMaxStake + ", betPlacedCount=" + betPlacedCount + ", betSelections=" + betSelections + ", amount=" + amount + ", multipleBoostId=" + multipleBoostId + ", tokenDelay=" + tokenDelay + ", placementDelay=" + placementDelay + ", isFreebet=" + isFreebet + ", autoAcceptReOffer=" + autoAcceptReOffer + ", comboSelections=" + comboSelections + ", systemBetInfo=" + systemBetInfo + ", date=" + date + ")"
  }
}
