/*
 * Holds one delay value, computed once at class load from the count 2 and a seconds unit, and read
 * through the shared INSTANCE.
 */
package com.jaldavex.account.features.myaccount.ui;

import duration.TimeUnit2;

final class DelayConstants {

    public static final DelayConstants INSTANCE = new DelayConstants();
    private static final long delay;

    static {
        kotlin.time.a_2.a_3 companion = kotlin.time.a_2.b;
        delay = kotlin.time.b_2.o(2, TimeUnit2.SECONDS);
    }

    private DelayConstants() {
    }

    /**
     * Returns the value fixed in the static block; every call gives the same number.
     */
    public final long getDelay() {
        return delay;
    }
}
