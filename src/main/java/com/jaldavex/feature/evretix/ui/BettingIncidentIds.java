/*
 * Abstract holder for one compile-time int constant named layoutId.
 */
package com.jaldavex.feature.evretix.ui;

public abstract class BettingIncidentIds {
    public static final int layoutId = 2131886082;
}
