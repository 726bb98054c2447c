/*
 * Periods a limit can cover: daily, weekly, monthly or all time.
 */
package app.limits2;

public enum Period2 {
    DAILY, WEEKLY, MONTHLY, ALL_TIME
}
