/*
 * Sealed base for card view states, so when-expressions can cover each card subtype exhaustively.
 */
package com.jaldavex.mission.ui.mastermission

sealed class MasterCardViewState
