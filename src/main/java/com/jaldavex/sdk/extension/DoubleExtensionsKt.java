/*
 * Compares doubles within a tolerance. Each *Default method replaces the tolerance with 0.001 when
 * mask bit 2 is set and ignores its final Object argument, then delegates to the matching strict
 * check. Every comparison is strict, so a difference exactly equal to the tolerance never counts
 * as within it.
 */
package com.jaldavex.sdk.extension;

public abstract class DoubleExtensionsKt {
    public static boolean isApproximatelyEqualDefault(double d, double d2, double d3, int i, Object obj) {
        // Bit 2 set means the caller left the tolerance out, so 0.001 is used in place of d3.
        if ((i & 2) != 0) {
            d3 = 0.001d;
        }
        return isApproximatelyEqual(d, d2, d3);
    }

    public static final boolean isApproximatelyEqual(double d, double d2, double d3) {
        // For example 1.0 against 1.0005 with tolerance 0.001 gives 0.0005 < 0.001, so true; a NaN
        // input always yields false.
        return Math.abs(d - d2) < d3;
    }

    public static boolean isLessOrApproximatelyEqualDefault(double d, double d2, double d3, int i, Object obj) {
        if ((i & 2) != 0) {
            d3 = 0.001d;
        }
        return isLessOrApproximatelyEqual(d, d2, d3);
    }

    public static final boolean isLessOrApproximatelyEqual(double d, double d2, double d3) {
        // Combines the two strict checks; for example 2.0 against 3.0 with tolerance 0.001 fails
        // the first check but passes isLessThan, so the result is true.
        return isApproximatelyEqual(d, d2, d3) || isLessThan(d, d2, d3);
    }

    public static boolean isGreaterThanDefault(double d, double d2, double d3, int i, Object obj) {
        if ((i & 2) != 0) {
            d3 = 0.001d;
        }
        return isGreaterThan(d, d2, d3);
    }

    public static final boolean isGreaterThan(double d, double d2, double d3) {
        // True only when d exceeds d2 by more than the tolerance; for example 3.0 against 1.0 is
        // true, while 1.0005 against 1.0 with 0.001 is false.
        return d - d2 > d3;
    }

    public static boolean isLessThanDefault(double d, double d2, double d3, int i, Object obj) {
        if ((i & 2) != 0) {
            d3 = 0.001d;
        }
        return isLessThan(d, d2, d3);
    }

    public static final boolean isLessThan(double d, double d2, double d3) {
        // Mirror of isGreaterThan with the operands swapped, so d must fall below d2 by more than
        // the tolerance.
        return d2 - d > d3;
    }
}
