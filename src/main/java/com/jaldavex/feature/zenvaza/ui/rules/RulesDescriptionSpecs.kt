/*
 * Holds the text size category used to render a rules description.
 */
package com.jaldavex.feature.zenvaza.ui.rules

data class RulesDescriptionSpecs(
    val type: RulesTextSize
)
