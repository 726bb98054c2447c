/*
 * Lists the two odds variants, DEF and ALT, with no behavior attached.
 */
package com.jaldavex.tactics.odds;

public enum OddsType {
    DEF,
    ALT;
}
