package io

import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.EvtaVioResources

/**
 * Resource fields live in the body, so equals, hashCode and copy see only index, type and
 * isLoggedIn; copy recomputes the resources.
 */
data class Tab(
    val index: Int = 0,
    val type: BetStatus = BetStatus.Ongoing,
    val isLoggedIn: Boolean = true
) {
    /**
     * No else branch, so a new BetStatus value fails compilation until every mapping covers it.
     * Only the title ignores isLoggedIn.
     */
    val titleRes = when (type) {
        BetStatus.Ongoing -> EvtaVioResources.ongoingTabTitle
        BetStatus.Ended -> EvtaVioResources.endedTabTitle
        BetStatus.Won -> EvtaVioResources.wonTabTitle
    }

    // Logged-out users get the same look on every tab
    val iconRes = if (!isLoggedIn) {
        EvtaVioResources.loggedOutTabIcon
    } else {
        when (type) {
            BetStatus.Ongoing -> EvtaVioResources.ongoingTabIcon
            BetStatus.Ended -> EvtaVioResources.endedTabIcon
            BetStatus.Won -> EvtaVioResources.wonTabIcon
        }
    }

    val backgroundRes = if (!isLoggedIn) {
        EvtaVioResources.loggedOutTabBackground
    } else {
        when (type) {
            BetStatus.Ongoing -> EvtaVioResources.ongoingTabBackground
            BetStatus.Ended -> EvtaVioResources.endedTabBackground
            BetStatus.Won -> EvtaVioResources.wonTabBackground
        }
    }

    val colorRes = if (!isLoggedIn) {
        EvtaVioResources.loggedOutTabColor
    } else {
        when (type) {
            BetStatus.Ongoing -> EvtaVioResources.ongoingTabColor
            BetStatus.Ended -> EvtaVioResources.endedTabColor
            BetStatus.Won -> EvtaVioResources.wonTabColor
        }
    }
}
