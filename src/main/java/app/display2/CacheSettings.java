/*
 * Builds three one-shot Vibration values once at class load, with first wave arguments 4, 100 and
 * 400. On SDK 26 and above each wave gets -1 as its second argument, and below that it gets 255,
 * so the choice is fixed for the life of the process.
 */
package app.display2;

import android.os.Build;

public abstract class CacheSettings {
    private static final Vibration SMALL;
    private static final Vibration MEDIUM;
    private static final Vibration LARGE;

    static {
        SMALL = Build.VERSION.SDK_INT >= 26
                ? new Vibration.OneShot(new Vibration.Wave(4L, -1))
                : new Vibration.OneShot(new Vibration.Wave(4L, 255));
        MEDIUM = Build.VERSION.SDK_INT >= 26
                ? new Vibration.OneShot(new Vibration.Wave(100L, -1))
                : new Vibration.OneShot(new Vibration.Wave(100L, 255));
        LARGE = Build.VERSION.SDK_INT >= 26
                ? new Vibration.OneShot(new Vibration.Wave(400L, -1))
                : new Vibration.OneShot(new Vibration.Wave(400L, 255));
    }

    public static final Vibration getSmallCache() {
        return SMALL;
    }

    public static final Vibration getMediumCache() {
        return MEDIUM;
    }
}
