package com.jaldavex.feature.galsavex.ui;

public final class DismissLimitsAction implements com.jaldavex.feature.galsavex.ui.GalsaVexAction {
    public static final DismissLimitsAction INSTANCE = new DismissLimitsAction();

    private DismissLimitsAction() {
    }

    @Override
    public boolean equals(Object other) {
        // Only INSTANCE can exist, so this is identity. toString reads DismissLimitsModal, not the
        // class name.
        return this == other || ((other instanceof DismissLimitsAction) && true);
    }

    @Override
    public int hashCode() {
        return -211926266;
    }

    @Override
    public String toString() {
        return "DismissLimitsModal";
    }
}
