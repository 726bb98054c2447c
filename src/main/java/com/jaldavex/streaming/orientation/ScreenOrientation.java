package com.jaldavex.streaming.orientation;

public enum ScreenOrientation {

    PORTRAIT,
    LANDSCAPE,
    SENSOR;

    /**
     * Built once from values() when the enum class is initialised.
     */
    private static final r90.a_2 entries$0 = r90.b_2.a(values());
}
