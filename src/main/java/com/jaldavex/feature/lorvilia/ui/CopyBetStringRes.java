/*
 * Holds three static integer constants for action, description and title.
 */
package com.jaldavex.feature.lorvilia.ui;

public abstract class CopyBetStringRes {
    public static final int actionRes = 2132019079;
    public static final int descriptionRes = 2132019076;
    public static final int titleRes = 2132017929;
}
