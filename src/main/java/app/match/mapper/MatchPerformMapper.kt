/*
 * Converts MatchPerformDto into the domain MatchPerform by mapping its optaWidget with the
 * OptaWidgetDto mapper.
 */
package app.match.mapper

import com.jaldavex.match.data.api.event.v5.dto.MatchPerformDto
import match.header.MatchPerform

internal fun MatchPerformDto.toMatchPerform(): MatchPerform =
    MatchPerform(
        optaWidget = optaWidget.toOptaWidget(),
    )
