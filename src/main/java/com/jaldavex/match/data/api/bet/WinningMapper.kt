/*
 * Maps a winning DTO, passing amount through and parsing unit and type strings.
 */
package com.jaldavex.match.data.api.bet

import app.bet.report.Winning
import app.bet.report.parseWinningType
import app.bet.report.parseWinningUnit

fun WinningDto.toWinning() = Winning(
    amount = amount,
    unit = unit.parseWinningUnit(),
    type = type.parseWinningType()
)
