package selection

import app.cart.CartSelectionData
import app.parse.findSportCode
import app.sport.topplayer.TopPlayer
import com.jaldavex.galsavex.domain.models.Selection
import java.util.Date

/** The cart item of a top player's selection [selectionId]: the player's odds, market and match. */
fun TopPlayer.toTopPlayerOddsSelection(selectionId: Long): CartSelectionData = CartSelectionData(
    selection = Selection(
        id = selectionId,
        isLive = isLive,
        odds = odds,
        isAvailableForCashout = isCashoutable,
        keys = keys.filterNotNull(),
        sportEnum = sportId.findSportCode(),
        isOutright = isOutright,
        name = selectionName,
        competitionId = competitionId,
        matchId = eventId,
        matchName = matchName,
        matchDate = scoreboard.event.date ?: Date(0),
        marketName = marketName,
        marketId = marketId.toString(),
        isEligibleForBetBuilder = isPelladexAvailable,
        superSubDuration = superSubDuration,
    ),
)
