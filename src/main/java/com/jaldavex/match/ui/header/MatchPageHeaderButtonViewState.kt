/*
 * Immutable inputs for one header button. By default the button is hidden, its text is empty, its
 * icon id is zero, and it uses AnalyticsScreen's default icon and text colors.
 */
package com.jaldavex.match.ui.header

import androidx.annotation.ColorRes
import config.AnalyticsScreen
import state.StringResource
import state.StringResources

data class MatchPageHeaderButtonViewState(
    val isVisible: Boolean = false,
    val text: StringResource.Singular = StringResources.empty(),
    val buttonIcon: Int = 0,
    @ColorRes val iconTint: Int = AnalyticsScreen.DEFAULT_ICON_TINT,
    @ColorRes val textColor: Int = AnalyticsScreen.DEFAULT_TEXT_COLOR,
)
