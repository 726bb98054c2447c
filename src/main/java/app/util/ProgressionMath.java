/*
 * Computes the last value that a stepped progression from start toward end actually reaches. The
 * int and long versions follow the same logic. The gap between end and that value is found with
 * modular arithmetic rather than by walking the steps, and a zero step throws.
 */
package app.util;

public abstract class ProgressionMath {
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // For example, start 0, end 10, step 3: moduloDifference(10,0,3) is 1, so 9 is
            // returned (0,3,6,9); when start is not below end, end comes back unchanged.
            return start < end ? end - moduloDifference(end, start, step) : end;
        }
        if (step < 0) {
            // For example, 10 down to 0 by -3: moduloDifference(10,0,3) is 1, giving 1 (10,7,4,1).
            return start > end ? end + moduloDifference(start, end, -step) : end;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    public static final long progressionLastElementLong(long start, long end, long step) {
        if (step > 0) {
            return start < end ? end - moduloDifferenceLong(end, start, step) : end;
        }
        if (step < 0) {
            return start > end ? end + moduloDifferenceLong(start, end, -step) : end;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    private static final int moduloDifference(int first, int second, int modulus) {
        // Reducing each operand first keeps the subtraction within (-modulus, modulus), so it
        // cannot overflow even for extreme start and end.
        return modulo(modulo(first, modulus) - modulo(second, modulus), modulus);
    }

    private static final int modulo(int value, int divisor) {
        int remainder = value % divisor;
        // Java's % keeps the dividend's sign, so -7 % 3 is -1 and adding 3 gives 2.
        return remainder >= 0 ? remainder : remainder + divisor;
    }

    private static final long moduloDifferenceLong(long first, long second, long modulus) {
        return moduloLong(moduloLong(first, modulus) - moduloLong(second, modulus), modulus);
    }

    private static final long moduloLong(long value, long divisor) {
        long remainder = value % divisor;
        return remainder >= 0 ? remainder : remainder + divisor;
    }
}
