/*
 * Describes what one bets tab shows. FilterConfig supplies the repository that pages the bets and
 * the analytics events for opening and sharing the tab. Unlogged is used while no user is logged
 * in and defaults to refresh disabled and Default events.
 */
package com.jaldavex.evtavio.ui

import events.ShareFilterEvent
import events.SportBetEvent
import com.jaldavex.evtavio.data.api.MyBetsRepository

sealed class MyBetsScreenConfig {

    abstract val openScreenEvent: SportBetEvent
    abstract val shareEvent: ShareFilterEvent

    data class FilterConfig(
        val dataSource: MyBetsRepository,
        val refreshLayoutIsEnable: Boolean = true,
        override val openScreenEvent: SportBetEvent,
        override val shareEvent: ShareFilterEvent
    ) : MyBetsScreenConfig()

    data class Unlogged(
        val refreshLayoutIsEnable: Boolean = false,
        override val openScreenEvent: SportBetEvent = SportBetEvent.Default,
        override val shareEvent: ShareFilterEvent = ShareFilterEvent.Default
    ) : MyBetsScreenConfig()
}
