/*
 * Tracks whether the expand icon is visible and whether the section is expanded; expandIconRes
 * shows the collapse icon when expanded and the expand icon otherwise.
 */
package com.jaldavex.documents.ui.home

import config.ResourceIds

internal data class ExpandButtonViewState (
    val isExpandIconVisible: Boolean = false,
    val isExpanded: Boolean = false,
) {
    val expandIconRes: Int
        get() = if (isExpanded) {
            ResourceIds.ic_collapse
        } else {
            ResourceIds.ic_expand
        }
}
