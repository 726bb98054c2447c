/*
 * Builds a BackToTopScrollConnection tied to a LazyListState, passing the index and end-of-list
 * checks as lambdas so each scroll event reads the list's current values.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun rememberBackToTopScrollConnection(
    scrollThreshold: Int,
    listState: LazyListState,
    buttonVisible: MutableState<Boolean>,
): BackToTopScrollConnection {
    // Built once per call site, so arguments passed on later recompositions are not used by the
    // kept instance.
    return remember {
        BackToTopScrollConnection(
            scrollThreshold = scrollThreshold,
            firstVisibleItemIndex = {
                listState.firstVisibleItemIndex
            },
            buttonVisible = buttonVisible,
            canScrollForward = {
                listState.canScrollForward
            },
        )
    }
}
