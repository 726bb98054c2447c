/*
 * Holds one fixed int constant as a public static final field.
 */
package com.jaldavex.compose;

public abstract class ComposeResourceIdsOne {
    public static final int firstResourceId = 2131165321;

}
