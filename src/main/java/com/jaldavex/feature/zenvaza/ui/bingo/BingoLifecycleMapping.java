/*
 * Maps Lifecycle.Event ordinals to small case numbers in an array that is filled once, when the
 * class first loads.
 */
package com.jaldavex.feature.zenvaza.ui.bingo;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over Lifecycle.Event.
public abstract class BingoLifecycleMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized to every event, so any ordinal can index it; events other than resume
        // and pause keep the value 0.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
