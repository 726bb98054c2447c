package com.jaldavex.streaming.ui;

public enum StreamingTab {

    Popular,
    Match,
    Pip;

    /**
     * Built once from values() when the enum class is initialised.
     */
    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
