/*
 * Reports the first visible index and visible item count of a lazy list. A derived state reads the
 * layout info, and onScroll runs again only when that derived value stops being equal to the
 * previous one.
 */
package com.jaldavex.compose.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.scroll.ScrollData

@Composable
fun PagingEffect(
    listState: LazyListState,
    onScroll: (ScrollData) -> Unit
) {
    val state = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val items = layoutInfo.visibleItemsInfo
            // An empty list gives start index 0 and count 0.
            val firstVisibleIndex = items.firstOrNull()?.index ?: 0
            val itemsCount = items.count()

            ScrollData(
                startIndex = firstVisibleIndex,
                visibleItemCount = itemsCount
            )
        }
    }

    val scrollData by state

    LaunchedEffect(scrollData) {
        onScroll(scrollData)
    }
}
