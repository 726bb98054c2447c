/*
 * Holds the title string resource id as an int literal rather than an R reference.
 */
package com.jaldavex.contentcenter;

public abstract class ContentCenterStrings {

    public static final int titleRes = 2132017255;

}
