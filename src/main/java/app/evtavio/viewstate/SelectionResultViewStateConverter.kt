package app.evtavio.viewstate

import app.bet.report.DorroTia
import app.parse.MatchStatus
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import config.ResourceIds
import io.EvtaVioHeaderItem

class SelectionResultViewStateConverter() {

    /**
     * The first matching branch wins. An unsettled selection gets the pending icon unless its
     * match is live. On a live match it gets the live icon only when showLiveOnHeader is true.
     */
    fun toViewState(
        selection: DorroTia,
        showLiveOnHeader: Boolean
    ) =

        when {
            selection.result is DorroTiaResult.NotSet
                    && selection.matchStatus != MatchStatus.Live -> EvtaVioHeaderItem.IconItem(
                resourceId = ResourceIds.pendingIcon
            )

            selection.result is DorroTiaResult.Won -> EvtaVioHeaderItem.IconItem(
                resourceId = ResourceIds.wonIcon
            )

            selection.result is DorroTiaResult.Lost -> EvtaVioHeaderItem.IconItem(
                resourceId = ResourceIds.lostIcon
            )

            selection.result is DorroTiaResult.Canceled -> EvtaVioHeaderItem.IconItem(
                resourceId = ResourceIds.canceledIcon
            )

            // Voided shares the canceled icon.
            selection.result is DorroTiaResult.Voided -> EvtaVioHeaderItem.IconItem(
                resourceId = ResourceIds.canceledIcon
            )

            selection.result is DorroTiaResult.NotSet
                    && selection.matchStatus == MatchStatus.Live
                    && showLiveOnHeader -> EvtaVioHeaderItem.IconItem(
                resourceId = ResourceIds.liveIcon
            )

            else -> {
                // Reached by an unsettled selection on a live match when showLiveOnHeader is
                // false, and by any result not matched above.
                EvtaVioHeaderItem.LiveItem
            }
        }
}
