/*
 * Looks up a string by resource id, with optional format arguments.
 */
package com.jaldavex.feature.cashout.ui;

public interface StringResolver {
    String getString(int resId, Object... args);
}
