/*
 * Lookup table for a switch on lifecycle events, indexed by ordinal: ON_RESUME maps to 1, ON_PAUSE
 * to 2, and every other event to 0.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

public abstract class MyBetsStepLifecycleMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        map[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        map[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
