package pelmevo

import app.bet.model.PlaceBetErrorCode

/**
 * Used as the optional error of PelmeVoResponse.
 */
data class PelmeVoError(
    val code: PlaceBetErrorCode,
    val userMessage: String,
    val technicalMessage: String,
    val selectionOddsChangedInfo: OddsChange?
)
