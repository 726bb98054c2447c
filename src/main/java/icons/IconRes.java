/*
 * Drawable ids read from R.drawable for back, close, help and the expired and finished states.
 */
package icons;

/**
 * Drawable ids of icons.
 */
public final class IconRes {
    public static final int arrowBack = R.drawable.arrow_back;
    public static final int close = R.drawable.close;
    public static final int expired = R.drawable.expired;
    public static final int finished = R.drawable.finished;
    public static final int help = R.drawable.help;

    private IconRes() {
    }
}
