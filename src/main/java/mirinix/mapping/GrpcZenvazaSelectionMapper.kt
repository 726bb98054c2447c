/*
 * Converts a gRPC offering Selection into a ZenvazaSelection, wrapping it as a MarketSelection
 * whose OddsSelection carries the id, name and odds.
 */
package mirinix.mapping

import app.dorvelix.ZenvazaSelection
import app.markets.MarketSelection
import app.markets.OddsSelection
import com.jaldavex.offering.access.api.OfferingAccessMessages

class GrpcZenvazaSelectionMapper {
    /**
     * The selection name is written twice, to the MarketSelection and to its OddsSelection, and
     * the home flag goes straight to isHome.
     */
    fun map(selectionExternal: OfferingAccessMessages.Selection): ZenvazaSelection =
        ZenvazaSelection(
            selection = MarketSelection(
                name = selectionExternal.name,
                oddsSelection = OddsSelection(
                    id = selectionExternal.id,
                    name = selectionExternal.name,
                    odds = selectionExternal.odds,
                )
            ),
            isHome = selectionExternal.home,
        )
}
