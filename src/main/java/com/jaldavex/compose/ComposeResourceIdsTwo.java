/*
 * Holds four consecutive fixed int constants, each a public static final field.
 */
package com.jaldavex.compose;

public abstract class ComposeResourceIdsTwo {
    public static final int firstResourceId = 2131886107;
    public static final int secondResourceId = 2131886108;
    public static final int thirdResourceId = 2131886109;
    public static final int fourthResourceId = 2131886110;

}
