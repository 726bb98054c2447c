/*
 * Holds at most one timestamp in memory for TimestampCache. The set method replaces it, clear
 * drops it, and get returns null before any set or after clear.
 */
package com.jaldavex.streaming;

import error.TimestampCache;

public final class TimestampStore implements TimestampCache {

    private Long value;

    @Override
    public void set(long timestamp) {
        this.value = timestamp;
    }

    @Override
    public Long get() {
        return this.value;
    }

    @Override
    public void clear() {
        this.value = null;
    }
}
