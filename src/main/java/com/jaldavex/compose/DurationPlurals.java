package com.jaldavex.compose;

/**
 * Plural ids of the countdown's units (CountDownProvider); each takes the count as its argument.
 */
public abstract class DurationPlurals {
    public static final int day = R.plurals.duration_day;
    public static final int hour = R.plurals.duration_hour;
    public static final int minute = R.plurals.duration_minute;
    public static final int second = R.plurals.duration_second;
}
