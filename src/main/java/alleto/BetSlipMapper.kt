/*
 * Builds the proto payload sent for a bet slip: its selections grouped by event, every id read as
 * a number, plus the current language.
 */
package alleto

import app.betting.BetSlip
import betting.Selection
import com.jaldavex.offering.access.api.JalvedorProto
import com.jaldavex.offering.access.api.comboSelection
import com.jaldavex.offering.access.api.payload
import com.jaldavex.offering.access.api.timeRange
import com.jaldavex.sdk.extension.orZero
import locale.LanguageCodeHolder

class BetSlipMapper(
    private val languageCodeManager: LanguageCodeHolder,
) {
    /**
     * groupBy keeps the order in which events first appear: selections on events 10, 20, 10 give a
     * group for 10 with two entries, then one for 20.
     */
    private fun buildProtoGroups(selections: List<Selection>): List<JalvedorProto.ComboSelection> {
        return selections
            .groupBy { it.event.id }
            .map { (eventId, selectionsForEvent) ->
                comboSelection {
                    selectionId = eventId.toLongOrZero()
                    addAllSelections(selectionsForEvent
                        .map { selection ->
                            timeRange {
                                // Each selection travels as a time range, its own id in endTime
                                // and its market id in startTime.
                                endTime = selection.id.toLongOrZero()
                                startTime = selection.marketId.toLongOrZero()
                            }
                        })
                }
            }
    }

    // Empty or non-numeric ids become 0
    private fun String.toLongOrZero() = takeIf { it.isNotEmpty() }
        ?.let {
            // toLong also throws on values outside the Long range, so an overlong id gives 0 as
            // well, while "-7" gives -7.
            try {
                it.toLong()
            } catch (e: NumberFormatException) {
                0L
            }
        }
        .orZero()

    fun toProto(betSlip: BetSlip) = payload {
        addAllPayload(buildProtoGroups(betSlip.selections))
        // The language is read from the holder on each toProto call.
        language = languageCodeManager.getLanguage()
    }
}
