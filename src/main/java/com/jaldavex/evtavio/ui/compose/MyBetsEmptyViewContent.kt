package com.jaldavex.evtavio.ui.compose

import androidx.annotation.StringRes
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.R
import io.MyBetsViewState
import io.Tab

/**
 * Texts of the empty bet list for the selected tab. A logged-out user gets the login texts on
 * every tab; linkParsingStrategy() tells the click handler whether the user is logged in.
 */
class MyBetsEmptyViewContent(private val tab: Tab) {

    @StringRes
    fun title(): Int = if (!tab.isLoggedIn) R.string.evtavio_empty_logged_out_title else when (tab.type) {
        BetStatus.Ongoing -> R.string.evtavio_empty_ongoing_title
        BetStatus.Ended -> R.string.evtavio_empty_ended_title
        BetStatus.Won -> R.string.evtavio_empty_won_title
    }

    @StringRes
    fun description(): Int = if (!tab.isLoggedIn) R.string.evtavio_empty_logged_out_description else when (tab.type) {
        BetStatus.Ongoing -> R.string.evtavio_empty_ongoing_description
        BetStatus.Ended -> R.string.evtavio_empty_ended_description
        BetStatus.Won -> R.string.evtavio_empty_won_description
    }

    @StringRes
    fun buttonLabel(): Int =
        if (tab.isLoggedIn) R.string.evtavio_empty_logged_in_button else R.string.evtavio_empty_logged_out_button

    fun linkParsingStrategy(): Boolean = tab.isLoggedIn
}

fun MyBetsViewState.content(): MyBetsEmptyViewContent = MyBetsEmptyViewContent(selectedTab)

fun MyBetsViewState.isEmptyView(): Boolean = emptyIsVisible
