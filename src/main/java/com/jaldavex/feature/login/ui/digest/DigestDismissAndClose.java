/*
 * Top-level DigestAction singleton. Its equals accepts any DigestDismissAndClose, its hash is a
 * constant, and its toString returns "DismissAndClose", which is shorter than the class name.
 */
package com.jaldavex.feature.login.ui.digest;

public final class DigestDismissAndClose implements DigestAction {
    public static final DigestDismissAndClose INSTANCE = new DigestDismissAndClose();

    private DigestDismissAndClose() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigestDismissAndClose)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1786522472;
    }

    @Override
    public String toString() {
        return "DismissAndClose";
    }
}
