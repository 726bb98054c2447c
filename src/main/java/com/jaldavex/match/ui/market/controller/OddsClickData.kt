/*
 * Holds the identifiers and view position reported when an odd is clicked.
 */
package com.jaldavex.match.ui.market.controller

import android.util.Pair

data class OddsClickData(
    val parentId: Long,
    val marketSelectionId: Long,
    val subCategoryId: String? = null,
    val oddViewPos: Pair<*, *>,
)
