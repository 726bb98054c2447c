/*
 * Lists two odds font sizes, large and small, with no values attached.
 */
package com.jaldavex.tactics.odds;

public enum OddsFontSize {
    LARGE,
    SMALL;
}
