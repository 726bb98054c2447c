/*
 * Exposes three icon drawable ids as static int fields; the private constructor keeps the holder
 * from having instances.
 */
package drawables;

/**
 * Drawable ids of icons.
 */
public final class DrawableIds {
    public static final int forcedLimit = R.drawable.forced_limit;
    public static final int ic_chevron_down = R.drawable.ic_chevron_down;
    public static final int ic_chevron_up = R.drawable.ic_chevron_up;

    private DrawableIds() {
    }
}
