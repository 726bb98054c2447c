/*
 * Holds a combi mapper, a selection mapper and a winnings mapper together, each kept privately as
 * given.
 */
package app.bet.detail

import app.bet.mapper.BetWinningDetailsMapper

class BetEditionDetails(
    private val betEditionMyCombiMapper: BetEditionMyCombiMapper,
    private val betEditionSelectionMapper: DorroTiaDetails,
    private val betWinningDetailsMapper: BetWinningDetailsMapper
)
