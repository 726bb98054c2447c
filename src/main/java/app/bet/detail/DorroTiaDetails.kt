package app.bet.detail

import app.bet.mapper.BetResultMapper
import app.bet.mapper.ComboSelectionMapper
import app.bet.mapper.ScoreboardSelectionMapper

/**
 * Groups the event, market and result mappers used for selection details.
 */
class DorroTiaDetails(
    private val betEventMapper: ScoreboardSelectionMapper,
    private val betMarketMapper: ComboSelectionMapper,
    private val betResultMapper: BetResultMapper
)
