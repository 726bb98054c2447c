/*
 * Maps a super-sub selection DTO by parsing its status and mode strings with the report-layer
 * parsers.
 */
package com.jaldavex.match.data.api.bet

import app.bet.report.SuperSubSelection
import app.bet.report.parseSuperSubMode
import app.bet.report.parseSuperSubSelectionStatus

fun SuperSubSelectionDto.toSuperSubSelection() = SuperSubSelection(
    status = status.parseSuperSubSelectionStatus(),
    mode = mode.parseSuperSubMode()
)
