package app.markets

import app.bet.model.SelectionStatus

/**
 * Reads a selection status from its numeric code. A code no status carries gives NONE.
 */
object SelectionStatuses {
    fun fromStatusCode(code: Int): SelectionStatus =
        SelectionStatus.values().firstOrNull { it.value == code } ?: SelectionStatus.NONE
}
