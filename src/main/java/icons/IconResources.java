/*
 * Drawable ids read from R.drawable for close, freebet and live.
 */
package icons;

/**
 * Drawable ids of icons.
 */
public final class IconResources {
    public static final int CLOSE = R.drawable.close;
    public static final int freebet = R.drawable.freebet;
    public static final int live = R.drawable.live;

    private IconResources() {
    }
}
