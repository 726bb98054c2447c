package com.jaldavex.androidsportmodule.features.main.moregame;

public enum MoreGameCategory {
    CASINO,
    POKER,
    LIVE_BETTING,
    NO_CROSS_SELL;

    /**
     * Built once at class load from values(), so it follows declaration order.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());

}
