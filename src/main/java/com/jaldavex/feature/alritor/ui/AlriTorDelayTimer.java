package com.jaldavex.feature.alritor.ui;

final class AlriTorDelayTimer {

    private static long lastStartMillis;
    public static final AlriTorDelayTimer INSTANCE = new AlriTorDelayTimer();

    private AlriTorDelayTimer() {
    }

    // Records the start time and returns the full delay.
    public final long startDelay() {
        lastStartMillis = System.currentTimeMillis();
        return 500L;
    }

    // Time left of the delay since the last start, never below zero.
    public final long remainingDelay() {
        // Must match the 500 above: started at 1000, at 1300 gives 200, from 1500 gives 0.
        return Math.max(0L, lastStartMillis + 500 - System.currentTimeMillis());
    }
}
