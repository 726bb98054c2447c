package colors;

/**
 * Colour ids of the tagged texts.
 */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int green = R.color.green;
    public static final int red = R.color.red;

    private ColorRes() {
    }
}
