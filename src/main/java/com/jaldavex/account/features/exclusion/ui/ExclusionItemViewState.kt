/*
 * Pairs display text with its exclusion reason; by default the text is an empty string and the
 * reason is null.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

public data class ExclusionItemViewState(
    val text: String = "",
    val exclusionReason: ExclusionReason? = null)
