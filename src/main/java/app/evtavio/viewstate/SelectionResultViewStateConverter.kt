/*
 * Maps one selection's result and match status to the icon or live marker shown in the bets list
 * header. The branches are checked in order. An unsettled selection gets the pending icon unless
 * its match is live, and settled outcomes each get a fixed icon.
 */
package app.evtavio.viewstate

import app.bet.report.DorroTia
import app.parse.MatchStatus
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import config.ResourceIds
import io.MyBetsHeaderItem

class SelectionResultViewStateConverter() {

    fun toViewState(
        selection: DorroTia,
        showLiveOnHeader: Boolean
    ) =

        when {
            selection.result is DorroTiaResult.NotSet
                    && selection.matchStatus != MatchStatus.Live -> MyBetsHeaderItem.IconItem(
                resourceId = ResourceIds.pendingIcon
            )

            selection.result is DorroTiaResult.Won -> MyBetsHeaderItem.IconItem(
                resourceId = ResourceIds.wonIcon
            )

            selection.result is DorroTiaResult.Lost -> MyBetsHeaderItem.IconItem(
                resourceId = ResourceIds.lostIcon
            )

            selection.result is DorroTiaResult.Canceled -> MyBetsHeaderItem.IconItem(
                resourceId = ResourceIds.canceledIcon
            )

            // Voided reuses the canceled icon, so the two outcomes look the same in the header.
            selection.result is DorroTiaResult.Voided -> MyBetsHeaderItem.IconItem(
                resourceId = ResourceIds.canceledIcon
            )

            selection.result is DorroTiaResult.NotSet
                    && selection.matchStatus == MatchStatus.Live
                    && showLiveOnHeader -> MyBetsHeaderItem.IconItem(
                resourceId = ResourceIds.liveIcon
            )

            else -> {
                // This branch is reached, for example, by an unsettled selection on a live match
                // when showLiveOnHeader is false.
                MyBetsHeaderItem.LiveItem
            }
        }
}
