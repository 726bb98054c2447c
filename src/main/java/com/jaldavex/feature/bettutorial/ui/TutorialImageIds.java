/*
 * Static int ids for tutorial images: PHONE and validateBetImage come from R.drawable, while the
 * other four are fixed integer literals.
 */
package com.jaldavex.feature.bettutorial.ui;

/**
 * Drawable resource ids.
 */
public abstract class TutorialImageIds {
    public static final int firstIcon = 2131232118;
    public static final int secondIcon = 2131232119;
    public static final int thirdIcon = 2131232120;
    public static final int fourthIcon = 2131232122;
    public static final int PHONE = R.drawable.bet_tutorial_phone;
    public static final int validateBetImage = R.drawable.bet_tutorial_validate_bet;
}
