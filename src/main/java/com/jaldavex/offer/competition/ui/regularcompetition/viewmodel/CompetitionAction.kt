/*
 * Defines the closed set of screen actions, carrying a selected header item or a widget
 * configuration where needed, so a `when` over them must handle all four.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import com.jaldavex.sport.ui.competition.DisplayHeaderView
import app.theme.WidgetConfiguration

sealed interface CompetitionAction {
    data class OnItemSelectedChange(
        val displayHeaderViewItem: DisplayHeaderView.DisplayHeaderViewItem
    ) : CompetitionAction

    data object Close : CompetitionAction

    data class DisplayBottomSheetWidget(
        val configuration: WidgetConfiguration
    ) : CompetitionAction

    data object TransitionMotionLayoutToStart : CompetitionAction
}
