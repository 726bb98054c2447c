/*
 * Converts a supersub bet into the report SuperSubBet, translating its status one-to-one and
 * keeping its amount unchanged.
 */
package bet.converter

import app.bet.report.BetStatus
import app.bet.report.SuperSubBet
import supersub.SuperSubBetStatus

class SuperSubBetConverter {

    fun toSuperSubBet(superSubBet: supersub.SuperSubBet): SuperSubBet {
        // The when is used as an expression with no else branch, so it must cover every
        // SuperSubBetStatus. A newly added status will not compile until it is mapped here.
        val superSubBetStatus = when (superSubBet.status) {
            SuperSubBetStatus.ONGOING -> BetStatus.ONGOING
            SuperSubBetStatus.WAITING_PAYMENT -> BetStatus.WAITING_PAYMENT
            SuperSubBetStatus.WIN -> BetStatus.WIN
            SuperSubBetStatus.LOSE -> BetStatus.LOSE
        }
        return SuperSubBet(status = superSubBetStatus, amount = superSubBet.amount)
    }
}
