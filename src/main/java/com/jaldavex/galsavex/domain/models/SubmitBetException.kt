package com.jaldavex.galsavex.domain.models

import app.bet.model.BetPlacementError
import app.bet.model.OddsChangeType
import app.bet.model.PlaceBetErrorCode
import app.bet.model.PlaceBetsResponse

/**
 * Exception used when an error occured during Submit Bet
 */

data class SubmitBetException(
    val exceptionMode: BetPlacementError,
    val betErrorCode: PlaceBetErrorCode = PlaceBetErrorCode.OK,
    val betErrorMessage: String = "",
    val betErrorMaxStake: Double? = null,
    private val selections: List<Selection> = emptyList(),
    val reOfferType: OddsChangeType? = null,
    val reOfferResponseInError: PlaceBetsResponse? = null,
    val reOfferData: ReOfferData? = null
) : Exception()
