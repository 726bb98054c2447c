package com.jaldavex.feature.footer.domain.usecase;

import java.util.concurrent.TimeUnit;

public abstract class DurationUtilsKt {
    /**
     * Always returns a value in [0, 60), because the negative remainder is shifted up by 60.
     */
    public static final long toSecondsOfMinute(long seconds) {
        return durationSecondsOfMinute(seconds);
    }

    /**
     * Works directly on the long, with no Duration step; for example, 125 gives 5.
     */
    public static final long toSecondsRemainder(long seconds) {
        return remainderOfSixty(seconds);
    }

    public static final long toTotalSeconds(long seconds) {
        return durationTotalSeconds(seconds);
    }

    private static final long durationSecondsOfMinute(long seconds) {
        // Whole minutes of the duration (Duration.inWholeMinutes; Java cannot call its accessor).
        long remainder = TimeUnit.SECONDS.toMinutes(seconds) % 60L;
        // floor modulo: keeps the result in [0, 60) for negative values
        return remainder < 0L ? remainder + 60L : remainder;
    }

    private static final long remainderOfSixty(long seconds) {
        // Java's % keeps the sign of the dividend, so -5 % 60 is -5, which becomes 55.
        long remainder = seconds % 60L;
        // floor modulo: keeps the result in [0, 60) for negative values
        return remainder < 0L ? remainder + 60L : remainder;
    }

    private static final long durationTotalSeconds(long seconds) {
        // Whole hours of the duration (Duration.inWholeHours; Java cannot call its accessor).
        return TimeUnit.SECONDS.toHours(seconds);
    }
}
