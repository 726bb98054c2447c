package resources;

/**
 * Colour ids of the curved layout.
 */
public final class ColorRes {
    public static final int curvedBackground = R.color.curved_background;
    public static final int curvedPaint = R.color.curved_paint;

    private ColorRes() {
    }
}
