package com.jaldavex.tactics.tabs

/**
 * What a tab shows beside its title; no caller sets one, so by default nothing.
 */
sealed interface TabDecoration {
    data object NoDecoration : TabDecoration
}
