/*
 * Error payload for a bet edit: code, user and technical messages, and an optional odds change.
 */
package pelmevo

import app.bet.model.PlaceBetErrorCode

data class EditBetError(
    val code: PlaceBetErrorCode,
    val userMessage: String,
    val technicalMessage: String,
    val selectionOddsChangedInfo: OddsChange?
)
