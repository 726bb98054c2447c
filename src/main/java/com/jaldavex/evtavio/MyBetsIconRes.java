/*
 * Holds the My Bets icon's drawable resource id as a constant.
 */
package com.jaldavex.evtavio;

public abstract class MyBetsIconRes {

    public static final int resId = R.drawable.icon_my_bet;
}
