/*
 * Maps a super-sub bet DTO, treating a missing amount as 0.0.
 */
package com.jaldavex.match.data.api.bet

import app.bet.report.SuperSubBet
import app.bet.report.parseSuperSubStatus

fun SuperSubBetDto.toSuperSubBet() = SuperSubBet(
    status = status.parseSuperSubStatus(),
    amount = amount ?: 0.0
)
