package com.jaldavex.core.paging

/**
 * Result of the paging call to the API.
 * New list of elements [itemsList] and the [totalItemsCount] after the update.
 *
 * [additionalInfo] is an optional data object, attached to the paging API response.
 */
data class PagingPageItem(
    val totalItemsCount: Int?,
    val itemsList: List<PageKeyProvider>,
    val additionalInfo: Any? = null
) {
    /**
     * The empty companion lets callers declare extensions on PagingPageItem.Companion.
     */
    companion object
}
