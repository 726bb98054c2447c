package com.jaldavex.feature.galsavex.ui;

public final class ValidateLimitsAction implements com.jaldavex.feature.galsavex.ui.GalsaVexAction {
    public static final ValidateLimitsAction INSTANCE = new ValidateLimitsAction();

    private ValidateLimitsAction() {
    }

    @Override
    public boolean equals(Object other) {
        // Only INSTANCE can exist, so this is identity. toString reads ValidateLimitsModal, not
        // the class name.
        return this == other || ((other instanceof ValidateLimitsAction) && true);
    }

    @Override
    public int hashCode() {
        return -1172347036;
    }

    @Override
    public String toString() {
        return "ValidateLimitsModal";
    }
}
