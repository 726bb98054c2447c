/*
 * Converts a slip into refresh request items grouped by event, and converts the refreshed reply
 * back into a slip. On the reply side each list of selections, combis and suggestions is mapped on
 * its own, a null list is treated as empty, and missing scalar fields fall back to zero, empty
 * text or false.
 */
package mappers

import app.betting.BetError
import app.betting.DefaultTaxPolicy
import app.betting.Event
import app.betting.BetSlip
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.MyCombiError
import app.betting.Selection2
import app.parse.toSportType
import app.status2.StatusMapper
import com.jaldavex.feature.galsavex.data.api.dto.MyCombiDto
import com.jaldavex.feature.galsavex.data.api.dto.MyCombiRequestDto
import com.jaldavex.feature.galsavex.data.api.dto.RefreshedSelectionDto
import com.jaldavex.feature.galsavex.data.api.dto.SelectionDto

/**
 * The slip refresh's mapper (BetSlipRemoteSource): the slip's selections as the request's combis, one an
 * event, and the refreshed selections, combis and suggestions back as a slip.
 */
class AmountViewState(private val statusMapper: StatusMapper = StatusMapper()) {

    /**
     * Grouping keeps the order in which events first appear, and isLive comes only from the first
     * selection of each group. For example, A and B on event 7 and C on event 9 give two items,
     * [A, B] and [C].
     */
    fun toRefreshRequest(betSlip: BetSlip): List<MyCombiRequestDto> =
        betSlip.selections.groupBy { it.event.id }.map { (eventId, selections) ->
            MyCombiRequestDto(
                matchId = eventId,
                isLive = selections.first().event.isLive,
                ids = selections.map { it.id },
                isFromMyCombiDedicatedPage = false,
            )
        }

    fun map(dto: RefreshedSelectionDto): BetSlip = BetSlip(
        selections = dto.selections.orEmpty().map(::toSelection),
        myCombis = dto.myCombis.orEmpty().map(::toMyCombi),
        suggestedSelections = dto.suggestedBets.orEmpty().map(::toSelection),
    )

    /**
     * A missing eventId becomes an empty event id, missing odds 0.0 and a missing status code 0.
     * Nullable flags count only when true.
     */
    private fun toSelection(dto: SelectionDto) = Selection2(
        id = dto.identifier.id,
        odds = MoneyFactory.of(dto.odds ?: 0.0),
        event = Event(dto.eventId?.toString().orEmpty(), dto.identifier.isLive, toSportType(dto.sportId), dto.competitionId ?: 0L),
        selectionName = dto.selectionName.orEmpty(),
        marketName = dto.marketName.orEmpty(),
        status = statusMapper.toStatus(dto.status ?: 0),
        keys = dto.keys.orEmpty(),
        isOutright = dto.isOutright == true,
        isAvailableForMultiplus = dto.isAvailableForMultiplus == true,
        isSingleOnly = dto.isSingleOnly == true,
        superSubDuration = dto.superSubDuration,
    )

    /**
     * The combi is live only if all of its selections are, so an empty list counts as live. An
     * error takes the BetError with a matching code, or UNKNOWN.
     */
    private fun toMyCombi(dto: MyCombiDto) = MyCombi(
        eventId = dto.matchId,
        isLive = dto.selections.all { it.identifier.isLive },
        odds = MoneyFactory.of(dto.odds ?: 0.0),
        status = dto.error?.let { error ->
            MyCombiError(BetError.values().firstOrNull { it.code == error.errorCode } ?: BetError.UNKNOWN, error.errorMessage.orEmpty())
        } ?: DefaultTaxPolicy.instance,
        selectionIds = dto.selections.map { it.identifier.id },
    )
}
