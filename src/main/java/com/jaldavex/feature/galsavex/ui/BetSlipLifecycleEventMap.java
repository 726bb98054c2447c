/*
 * Maps each Lifecycle.Event ordinal to a case number: 1 for ON_RESUME and 2 for ON_PAUSE. Every
 * other event keeps the default 0.
 */
package com.jaldavex.feature.galsavex.ui;

// Switch indexes for the lifecycle events handled here.
public abstract class BetSlipLifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$i_2$a_2;

    static {
        // Sizing the array from values() makes every event's ordinal a valid index.
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        is[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        is[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$i_2$a_2 = is;
    }
}
