/*
 * Events published by PagingController: a reset, or items ready to show.
 */
package com.jaldavex.core.paging

sealed class PagingEvent {

    class Reset() : PagingEvent()

    data class DataReady(
        val data: List<PageKeyProvider>,
        val loadingNextPage: Boolean = false
    ) : PagingEvent()

}
