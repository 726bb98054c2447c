/*
 * Pairs a system bet template with its translated display text.
 */
package com.jaldavex.feature.galsavex.ui.footer

import app.betting.BetTemplate

data class SystemTemplateState(
    val systemTemplate: BetTemplate,
    val systemTranslation: String
)
