package com.jaldavex.compose.scroll;

import i1.h_2;

/**
 * Adds one callback for top bar height changes on top of a_2.
 */
public interface CollapsingNestedScroll extends androidx.compose.ui.input.nestedscroll.a_2 {

    void onTopBarHeightChanged(h_2 height);

}
