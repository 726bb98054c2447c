package app.providers2;

/**
 * Reads the current wall-clock time from the system in milliseconds.
 */
public final class Clock {
    public final long now() {
        return System.currentTimeMillis();
    }
}
