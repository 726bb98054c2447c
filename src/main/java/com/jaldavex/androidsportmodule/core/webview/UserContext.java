/*
 * Value object holding whether the user is authenticated, with equality, hash and text all based
 * on that single flag, so new UserContext(true) prints "UserContext(isAuthenticated=true)".
 */
package com.jaldavex.androidsportmodule.core.webview;

public final class UserContext {
    private final boolean isAuthenticated;

    public UserContext(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public final boolean isAuthenticated() {
        return this.isAuthenticated;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserContext)) {
            return false;
        }
        // Equal exactly when the flags match, so there are only two distinct values.
        return this.isAuthenticated == ((UserContext) obj).isAuthenticated;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isAuthenticated);
    }

    @Override
    public String toString() {
        return "UserContext(isAuthenticated=" + this.isAuthenticated + ")";
    }
}
