/*
 * Inputs for FeatureHeaderComponent: title resource, icon drawable id, live-styling flag.
 */
package com.jaldavex.compose.widget.featureheader

import state.StringResource

data class FeatureHeaderViewState(
    val title: StringResource,
    val icon: Int,
    val isLive: Boolean
)
