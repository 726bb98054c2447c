package com.jaldavex.evtavio.ui

import events.ShareFilterEvent
import events.SportBetEvent
import com.jaldavex.evtavio.data.api.EvtaVioRepository

sealed class EvtaVioScreenConfig {

    abstract val openScreenEvent: SportBetEvent
    abstract val shareEvent: ShareFilterEvent

    /**
     * Needs a repository and both analytics events. Pull-to-refresh is on unless turned off.
     */
    data class FilterConfig(
        val dataSource: EvtaVioRepository,
        val refreshLayoutIsEnable: Boolean = true,
        override val openScreenEvent: SportBetEvent,
        override val shareEvent: ShareFilterEvent
    ) : EvtaVioScreenConfig()

    /**
     * Has no data source, so nothing is there to refresh. Refresh is off and both events fall back
     * to Default.
     */
    data class Unlogged(
        val refreshLayoutIsEnable: Boolean = false,
        override val openScreenEvent: SportBetEvent = SportBetEvent.Default,
        override val shareEvent: ShareFilterEvent = ShareFilterEvent.Default
    ) : EvtaVioScreenConfig()
}
