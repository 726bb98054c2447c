/*
 * Groups four fixed int literals with three references to raw resources; the literals are fixed
 * values, while the raw references follow the R values.
 */
package com.jaldavex.compose;

public abstract class ComposeResourceIdsThree {
    public static final int firstResourceId = 2131951649;
    public static final int secondResourceId = 2131951660;
    public static final int thirdResourceId = 2131951676;
    public static final int fourthResourceId = 2131951699;

    // The full-screen tax-option animations (FullScreenAnimationViewState), as raw resources.
    public static final int composeResource = R.raw.full_screen_no_tax;
    public static final int multiPlusResource = R.raw.full_screen_multi_plus;
    public static final int superSubResource = R.raw.full_screen_super_sub;

}
