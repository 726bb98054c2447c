/*
 * Scroll exit mode enum whose only constant is ExitUntilCollapsed.
 */
package com.jaldavex.compose.scroll;

public enum ScrollExitMode {

    ExitUntilCollapsed,
}
