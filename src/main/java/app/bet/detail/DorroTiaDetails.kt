/*
 * Maps a placed-bet DorroTiaDto into either a single DorroTia or a BetMyCombi, depending on
 * whether its combo selections list is non-empty. The two methods complement each other: for any
 * dto exactly one of them returns non-null, so a caller can try both. Event, market and result
 * mapping is handed to the three injected mappers.
 */
package app.bet.detail

import app.bet.BetError
import app.bet.BetMyCombi
import app.bet.DorroTia
import app.bet.mapper.BetResultMapper
import app.bet.mapper.ComboSelectionMapper
import app.bet.mapper.ScoreboardSelectionMapper
import com.jaldavex.core.bet.data.api.dto.DorroTiaDto
import com.jaldavex.sdk.extension.isTrue
import supersub.SuperSubSelection
import supersub.toSuperSubMode
import supersub.toSuperSubSelectionStatus

class DorroTiaDetails(
    private val betEventMapper: ScoreboardSelectionMapper,
    private val betMarketMapper: ComboSelectionMapper,
    private val betResultMapper: BetResultMapper
) {
    /**
     * A plain selection; a selection carrying combo selections is a MyCombi and gives null. The
     * placed-bet response carries no error, so error stays UNKNOWN.
     */
    fun toDorroTia(dto: DorroTiaDto): DorroTia? {
        // isNullOrEmpty treats a missing list like an empty one, so a dto with comboSelections =
        // null is still mapped here.
        if (!dto.comboSelections.isNullOrEmpty()) return null
        return DorroTia(
            id = dto.id.toString(),
            odds = dto.odds,
            market = betMarketMapper.toSelectionPair(dto),
            selectionName = dto.selectionLabel.orEmpty(),
            event = betEventMapper.toSelection(dto),
            result = betResultMapper.toBetResult(dto.result),
            error = BetError.UNKNOWN,
            isAvaibleForMultiplus = dto.isMbbEligible.isTrue(),
            superSubSelectionInfo = dto.supersub?.let {
                // Built only when supersub is present; its status and mode are converted by the
                // supersub extensions.
                SuperSubSelection(it.status.toSuperSubSelectionStatus(), it.mode.toSuperSubMode())
            },
            isOutright = dto.isOutright.isTrue()
        )
    }

    /**
     * A selection with combo selections: one combi on its event, each combo selection a leg. A
     * leg has no odds of its own (0.0).
     */
    fun toBetMyCombi(dto: DorroTiaDto): BetMyCombi? {
        val comboSelections = dto.comboSelections?.takeIf { it.isNotEmpty() } ?: return null
        // Mapped once from the parent dto and reused for the combi and for every leg, so all legs
        // report the parent's event.
        val event = betEventMapper.toSelection(dto)
        // Legs take isOutright from the parent dto, not from the combo, and are never
        // Multiplus-eligible. The combi's odds and result come from the parent. A combo without a
        // selectionId gets an empty id.
        return BetMyCombi(
            event = event,
            odds = dto.odds,
            selections = comboSelections.map { combo ->
                DorroTia(
                    id = combo.selectionId?.toString().orEmpty(),
                    odds = 0.0,
                    market = betMarketMapper.toComboSelection(combo),
                    selectionName = combo.selectionLabel,
                    event = event,
                    result = betResultMapper.toBetResult(combo.result),
                    error = BetError.UNKNOWN,
                    isAvaibleForMultiplus = false,
                    superSubSelectionInfo = null,
                    isOutright = dto.isOutright.isTrue()
                )
            },
            result = betResultMapper.toBetResult(dto.result),
            error = BetError.UNKNOWN
        )
    }
}
