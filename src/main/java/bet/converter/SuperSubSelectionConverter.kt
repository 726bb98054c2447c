package bet.converter

import app.bet.report.SuperSubSelection

/**
 * Carries a selection's super sub status and level over to the report model; no info stays null.
 */
class SuperSubSelectionConverter {

    fun toSuperSubSelection(superSubSelection: supersub.SuperSubSelection?): SuperSubSelection? =
        superSubSelection?.let { SuperSubSelection(status = it.status, mode = it.mode) }
}
