/*
 * Lists the interaction states of an odds element: default, pressed and selected.
 */
package com.jaldavex.tactics.odds;

public enum OddsState {
    DEFAULT,
    PRESSED,
    SELECTED;
}
