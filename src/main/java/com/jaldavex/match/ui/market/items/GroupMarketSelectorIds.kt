/*
 * Pairs a sub-category string id with a numeric group id as one value.
 */
package com.jaldavex.match.ui.market.items

data class GroupMarketSelectorIds(
    val subCategoryId: String,
    val groupId: Long,
)
