/*
 * Visibility flag and text for an optional information block, hidden by default.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import state.StringResource

data class ScorerDetailsAdditionalInformationViewState(
    val isVisible: Boolean = false,
    val text: StringResource = StringResource.Singular()
)
