/*
 * Holds one rules section: a string resource title and its description.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import androidx.annotation.StringRes

data class RulesSectionViewState(
    @StringRes val title: Int,
    val description: RulesDescriptionViewState,
)
