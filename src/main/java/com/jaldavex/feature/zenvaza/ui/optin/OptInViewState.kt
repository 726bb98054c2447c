/*
 * Holds everything the opt-in screen renders as one immutable value; with the defaults it
 * describes a first, loading state in which the loader shows, each nested section is at its
 * default, the identifier is empty and both flags are false.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState

/**
 * Every field has a default, so copy() can replace a single section and keep the others as they
 * are.
 */
data class OptInViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val timerViewState: OptInTimerViewState = OptInTimerViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val descriptionsViewState: OptInDescriptionsViewState = OptInDescriptionsViewState(),
    val amountsViewState: OptInAmountsViewState = OptInAmountsViewState(),
    val identifier: String = "",
    val bottomCtaViewState: TopCurveButtonViewState = TopCurveButtonViewState(),
    val hasAnyEligibleBet: Boolean = false,
    val isMatchLive: Boolean = false,
)
