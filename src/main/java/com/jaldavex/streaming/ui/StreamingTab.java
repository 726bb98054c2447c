package com.jaldavex.streaming.ui;

public enum StreamingTab {

    Popular,
    Match,
    Pip;

    /**
     * Built once from values() when the enum class is initialised.
     */
    private static final r90.a_2 entries$0 = r90.b_2.a(values());
}
