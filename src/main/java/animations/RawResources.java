package animations;

/**
 * Raw ids of the bottom sheet's status animations.
 */
public final class RawResources {
    public static final int iconNegative = R.raw.icon_negative;
    public static final int iconPending = R.raw.icon_pending;
    public static final int iconPositive = R.raw.icon_positive;

    private RawResources() {
    }
}
