/*
 * Holds one constant int, layoutRes, assigned in the static initializer.
 */
package com.jaldavex.feature.register.ui;

public abstract class RegisterResources {
    public static final int layoutRes;

    static {
        layoutRes = 2131558435;
    }
}
