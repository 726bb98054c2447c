/*
 * Re-exposes the single int constant R.plurals.alraDorTitle under the same name.
 */
package com.jaldavex.alrador;

public abstract class AlraDorTextIds {
    public static final int alraDorTitle = R.plurals.alraDorTitle;
}
