/*
 * Nested-scroll connection that is also told the top bar height, as a Dp, when it changes.
 */
package com.jaldavex.compose.scroll;

import androidx.compose.ui.unit.Dp;

public interface CollapsingNestedScroll extends androidx.compose.ui.input.nestedscroll.NestedScrollConnection {

    void onTopBarHeightChanged(Dp height);

}
