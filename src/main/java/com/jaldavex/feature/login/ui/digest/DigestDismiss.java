/*
 * Top-level DigestAction singleton. Its equals matches any DigestDismiss, its hashCode is fixed,
 * and its toString gives "Dismiss" rather than the class name.
 */
package com.jaldavex.feature.login.ui.digest;

public final class DigestDismiss implements DigestAction {
    public static final DigestDismiss INSTANCE = new DigestDismiss();

    private DigestDismiss() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigestDismiss)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1006537449;
    }

    @Override
    public String toString() {
        return "Dismiss";
    }
}
