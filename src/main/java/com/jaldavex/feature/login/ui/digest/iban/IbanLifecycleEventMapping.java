package com.jaldavex.feature.login.ui.digest.iban;

import androidx.lifecycle.Lifecycle;

public abstract class IbanLifecycleEventMapping {
    // Maps lifecycle events to the branch indices of a switch over them
    public static final int[] eventOrdinals;

    static {
        // Events without an entry keep 0, so only resume and pause get their own branch.
        int[] mapping = new int[Lifecycle.Event.values().length];
        mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        eventOrdinals = mapping;
    }
}
