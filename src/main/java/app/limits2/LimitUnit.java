/*
 * Whether a limit is measured as an amount or as time.
 */
package app.limits2;

public enum LimitUnit {
    AMOUNT, TIME
}
