package com.jaldavex.feature.zenvaza.ui.rules;

import androidx.lifecycle.Lifecycle;

// Switch indices for the lifecycle events handled by the screen.
public abstract class RulesLifecycleMapping {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to every Lifecycle.Event. Events other than ON_RESUME and ON_PAUSE stay 0 and
        // match no case.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
