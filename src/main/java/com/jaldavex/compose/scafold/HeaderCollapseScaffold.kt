/*
 * Lays out a header above the content in a column, and lets vertical scrolls from the content
 * first collapse the header. The nested-scroll connection writes to a shared dp offset state, and
 * the header receives that state so it can draw itself from it. The header must report its height
 * through the adapter's applyOffset before any scroll is consumed, because the connection returns
 * zero until it knows a height.
 */
package com.jaldavex.compose.scafold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.scroll.CollapsibleNestedScroll
import com.jaldavex.compose.scroll.CollapsingNestedScroll
import com.jaldavex.compose.scroll.ScrollExitMode

@Composable
public fun HeaderCollapseScaffold(
    modifier: Modifier = Modifier,
    scrollStrategy: ScrollExitMode = ScrollExitMode.ExitUntilCollapsed,
    header: @Composable (adapter: ScaffoldModifier, scrollOffset: MutableState<Dp>) -> Unit,
    content: @Composable () -> Unit
) {
    val scrollOffset = remember {
        mutableStateOf(0.dp)
    }

    val density = LocalDensity.current
    // Remembered without keys, so a later change of scrollStrategy or density keeps the first
    // connection.
    val scrollBehavior = remember {
        when (scrollStrategy) {
            ScrollExitMode.ExitUntilCollapsed -> {
                CollapsibleNestedScroll(collapseOffset = scrollOffset, density = density)
            }
        }
    }

    val scaffoldModifier = modifier.nestedScroll(scrollBehavior)

    Column(
        modifier = scaffoldModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header(CollapseHeightAdapter(scrollBehavior), scrollOffset)
        content()
    }
}

private class CollapseHeightAdapter(
    private val collapsedScrollConnection: CollapsingNestedScroll
) : ScaffoldModifier {

    /**
     * Treats the float as a dp value and returns the modifier unchanged; its only effect is
     * setting the connection's header height, e.g. 100f lets the offset range from -100dp to 0dp.
     */
    override fun applyOffset(collapseHeight: Modifier, height: Float): Modifier {
        collapsedScrollConnection.onTopBarHeightChanged(height.dp)
        return collapseHeight
    }
}
