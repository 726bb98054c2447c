package com.jaldavex.feature.zenvaza.ui.matchended;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    // Case index per lifecycle event ordinal, used by switches over Lifecycle.Event
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized for every event. Anything other than ON_RESUME or ON_PAUSE stays 0, which falls to
        // the switch's default branch.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
