/*
 * Holds the evtavio activity's layout resource id as a constant.
 */
package com.jaldavex.evtavio;

public abstract class MyBetsLayoutRes {

    public static final int resId = R.layout.activity_evtavio;

}
