/*
 * Turns a bet edition response DTO into the domain EditBetResponse, filling absent numbers with
 * zero and absent text with empty strings. toBetEditionResponse maps the header fields, then
 * builds the selection list from toSelection for plain entries and toSelections for entries with
 * combo details. It maps any error through toBetErrorInfo and toOddsChangedInfo.
 */
package app.galsavex.mapping

import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionSelectionResponseDto
import com.jaldavex.galsavex.api.pelmevo.EditBetErrorDto
import com.jaldavex.galsavex.api.pelmevo.SelectionOddsChangedInfoDto
import com.jaldavex.galsavex.domain.models.Selection
import app.bet.model.BetStatus
import app.bet.model.PlaceBetErrorCode
import app.bet.report.BetMode
import app.bet.report.parseBetKindOr
import app.parse.findSportCode
import pelmevo.EditBetError
import pelmevo.EditBetResponse
import pelmevo.OddsChange
import java.util.Date

object BetEditionResponseMapper {

    fun toBetEditionResponse(dto: BetEditionResponseDto): EditBetResponse {
        val betId = dto.id
        val betType = dto.betType.parseBetKindOr(default = BetMode.Multiple)
        val odds = dto.odds ?: 0.0
        val stake = dto.stake

        val multiplusWinning = dto.winnings ?: 0.0
        val freebetWinning = dto.freebetWinnings ?: 0.0
        val multiplusPercent = dto.multiplusPercent ?: 0.0
        val isFreebet: Boolean = dto.freebet
        // Picks the first entry whose value equals the status; an unmatched status becomes
        // STATUS_NONE.
        val status = BetStatus.entries.firstOrNull { dto.status == it.value } ?: BetStatus.STATUS_NONE
        val placementDelay: Long = dto.placementDelay ?: 0L

        // Plain selections come first, then each combo entry expanded into one Selection per
        // detail, so the original order is not kept: entries [A plain, B with two details, C
        // plain] give [A, C, B1, B2].
        val selections = (listOf(
            dto.selections.filter {
                it.comboSelectionDetails.isNullOrEmpty()
            }.map {
                toSelection(
                    dto = it
                )
            },
            dto.selections.filter {
                !it.comboSelectionDetails.isNullOrEmpty()
            }.flatMap {
                toSelections(dto = it)
            }).flatten())

        return EditBetResponse(
            id = betId,
            betType = betType,
            odds = odds,
            stake = stake,
            winnings = multiplusWinning,
            freebetWinnings = freebetWinning,
            multiplusPercent = multiplusPercent,
            freebet = isFreebet,
            status = status,
            placementDelay = placementDelay,
            selections = selections,
            error = dto.betErrorDto?.let {
                // This runs only when the response carries an error; otherwise error stays null.
                toBetErrorInfo(dto = it)
            }
        )
    }

    fun toBetErrorInfo(dto: EditBetErrorDto): EditBetError {
        // Missing messages become empty strings, and odds-change info is mapped only when it is
        // present.
        return EditBetError(
            code = PlaceBetErrorCode.fromCode(dto.code),
            userMessage = dto.userMessage.orEmpty(),
            technicalMessage = dto.technicalMessage.orEmpty(),
            selectionOddsChangedInfo = dto.selectionOddsChangedInfo?.let { toOddsChangedInfo(it) }
        )
    }

    fun toOddsChangedInfo(dto: SelectionOddsChangedInfoDto): OddsChange {
        return OddsChange(
            newOdds = dto.newOdds,
            newWinnings = dto.newWinnings,
            stake = dto.stake
        )
    }

    fun toSelection(dto: BetEditionSelectionResponseDto): Selection {
        // A missing or non-numeric match id becomes 0, and a missing match date becomes the epoch.
        return Selection(
            id = dto.id.toLong(),
            odds = dto.odds ?: 0.0,
            name = dto.selectionLabel.orEmpty(),
            marketName = dto.marketLabel.orEmpty(),
            matchName = dto.matchLabel.orEmpty(),
            sportEnum = dto.sportId.findSportCode(),
            competitionName = dto.competitionLabel.orEmpty(),
            matchId = dto.matchId?.toLongOrNull() ?: 0L,
            matchDate = dto.matchDate ?: Date(0),
            marketId = dto.marketId.orEmpty(),
            contestants = when {
                // Contestants are kept only as a pair, so if either one is null the list is empty
                // and a lone contestant is dropped.
                dto.contestant1 != null && dto.contestant2 != null -> listOf(
                    dto.contestant1,
                    dto.contestant2
                )
                else -> emptyList()
            },
            isLive = dto.isLive
        )
    }

    /**
     * Expands one bet-builder entry into a Selection per combo detail. Each keeps its own id and
     * labels but shares the parent's odds, match, sport, competition and contestants, and
     * computedOdds repeats the parent odds. A null detail list gives an empty list, though
     * toBetEditionResponse only calls this when details are present.
     */
    fun toSelections(dto: BetEditionSelectionResponseDto): List<Selection> =
        dto.comboSelectionDetails?.map { comboSelection ->
            Selection(
                id = comboSelection.id.toLong(),
                odds = dto.odds ?: 0.0,
                name = comboSelection.selectionLabel,
                marketName = comboSelection.marketLabel,
                matchName = dto.matchLabel.orEmpty(),
                sportEnum = dto.sportId.findSportCode(),
                competitionName = dto.competitionLabel.orEmpty(),
                matchId = dto.matchId?.toLongOrNull() ?: 0L,
                matchDate = dto.matchDate ?: Date(0),
                contestants = when {
                    dto.contestant1 != null && dto.contestant2 != null -> listOf(
                        dto.contestant1,
                        dto.contestant2
                    )
                    else -> emptyList()
                },
                computedOdds = dto.odds ?: 0.0,
                isFromBetBuilder = true,
                isLive = dto.isLive
            )
        } ?: emptyList()
}
