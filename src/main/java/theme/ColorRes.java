package theme;

/**
 * Colour ids of the views drawn outside Compose.
 */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int green = R.color.green;
    public static final int red = R.color.red;
    public static final int systemBars = R.color.system_bars;

    private ColorRes() {
    }
}
