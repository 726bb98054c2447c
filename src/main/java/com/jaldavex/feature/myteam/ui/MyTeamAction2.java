package com.jaldavex.feature.myteam.ui;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

public enum MyTeamAction2 {
    CLOSE,
    GO_TO_POPULAR,
    CLEAN_SELECTIONS;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
