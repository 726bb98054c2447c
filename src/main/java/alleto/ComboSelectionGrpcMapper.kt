/*
 * Converts a proto combo selection into the app's MyCombi, handing any attached error to
 * ComboSelectionErrorMapper.
 */
package alleto

import app.betting.DefaultTaxPolicy
import app.betting.MyCombi
import app.betting.toDecimal
import com.jaldavex.offering.access.api.ComboSelectionProto
import com.jaldavex.offering.access.api.errorOrNull

class ComboSelectionGrpcMapper(
    private val comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
) {

    fun map(comboSelection: ComboSelectionProto.ComboSelection): MyCombi {
        // isLive is true only when every selection is live, and also for an empty list. When
        // errorOrNull gives null, status falls back to DefaultTaxPolicy.instance.
        return MyCombi(
            eventId = comboSelection.eventId.toString(),
            isLive = comboSelection.selectionsList.all { it.isLive },
            odds = comboSelection.odds.toDecimal(),
            status = comboSelection.errorOrNull?.let(comboSelectionErrorGrpcMapper::map) ?: DefaultTaxPolicy.instance,
            selectionIds = comboSelection.selectionsList.map { it.id.toString() },
        )
    }
}
