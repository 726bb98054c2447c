/*
 * Lists where a link label's icon goes: start, end, or none.
 */
package com.jaldavex.tactics.linklabels;

public enum LinkLabelIconPosition {
    START,
    END,
    NONE;
}
