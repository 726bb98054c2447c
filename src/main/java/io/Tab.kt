/*
 * Derives a My Bets tab's title, icon, background and color resources from its bet status and
 * login state. The title follows the status alone, so logged-out tabs keep distinct titles.
 */
package io

import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.MyBetsResources

data class Tab(
    val index: Int = 0,
    val type: BetStatus = BetStatus.Ongoing,
    val isLoggedIn: Boolean = true
) {
    /**
     * Body properties are computed once at construction and stay out of equals and toString, which
     * compare only index, type and isLoggedIn.
     */
    val titleRes = when (type) {
        BetStatus.Ongoing -> MyBetsResources.ongoingTabTitle
        BetStatus.Ended -> MyBetsResources.endedTabTitle
        BetStatus.Won -> MyBetsResources.wonTabTitle
    }

    // Logged-out users get the same look on every tab
    val iconRes = if (!isLoggedIn) {
        MyBetsResources.loggedOutTabIcon
    } else {
        when (type) {
            BetStatus.Ongoing -> MyBetsResources.ongoingTabIcon
            BetStatus.Ended -> MyBetsResources.endedTabIcon
            BetStatus.Won -> MyBetsResources.wonTabIcon
        }
    }

    /**
     * Each when has no else branch, so a new BetStatus value breaks compilation until all four
     * mappings cover it.
     */
    val backgroundRes = if (!isLoggedIn) {
        MyBetsResources.loggedOutTabBackground
    } else {
        when (type) {
            BetStatus.Ongoing -> MyBetsResources.ongoingTabBackground
            BetStatus.Ended -> MyBetsResources.endedTabBackground
            BetStatus.Won -> MyBetsResources.wonTabBackground
        }
    }

    val colorRes = if (!isLoggedIn) {
        MyBetsResources.loggedOutTabColor
    } else {
        when (type) {
            BetStatus.Ongoing -> MyBetsResources.ongoingTabColor
            BetStatus.Ended -> MyBetsResources.endedTabColor
            BetStatus.Won -> MyBetsResources.wonTabColor
        }
    }
}
