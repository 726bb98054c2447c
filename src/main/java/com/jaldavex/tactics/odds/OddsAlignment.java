/*
 * Lists three alignment options for odds: left, center and right.
 */
package com.jaldavex.tactics.odds;

public enum OddsAlignment {
    LEFT,
    CENTER,
    RIGHT;
}
