/*
 * Top-level DigestAction singleton. Its equals accepts any DigestRetry and its hash is constant,
 * and its toString returns "Retry" instead of the class name.
 */
package com.jaldavex.feature.login.ui.digest;

public final class DigestRetry implements DigestAction {
    public static final DigestRetry INSTANCE = new DigestRetry();

    private DigestRetry() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigestRetry)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1869798283;
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
