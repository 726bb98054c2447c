/*
 * Copies the fixture, competition and tournament identifiers of an OptaWidgetDto, unchanged, into
 * a domain OptaWidget.
 */
package app.match.mapper

import com.jaldavex.match.data.api.event.v5.dto.OptaWidgetDto
import match.header.OptaWidget

internal fun OptaWidgetDto.toOptaWidget(): OptaWidget =
    OptaWidget(
        fixtureId = fixtureId,
        competitionId = competitionId,
        tournamentId = tournamentId,
    )
