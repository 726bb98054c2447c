/*
 * Builds the re-offer DTO from ReOfferData using selectionInError's fields, and falls back to 0.0
 * for oldOdds when oldSelection is null.
 */
package app.galsavex.rox

import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxReofferDorroTiaDto

fun ReOfferData.toReOfferDto() = SportRoxReofferDorroTiaDto(
    odds = selectionInError.odds,
    oldOdds = oldSelection?.odds ?: .0,
    eventId = selectionInError.matchId,
    sportId = selectionInError.sportEnum.id
)
