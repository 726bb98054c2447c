/*
 * Two illustration drawable ids as static int fields; the private constructor leaves the holder
 * without instances.
 */
package drawables;

/**
 * Drawable ids of illustrations.
 */
public final class DrawableResources {
    public static final int emptyMarkets = R.drawable.empty_markets;
    public static final int endedMatch = R.drawable.ended_match;

    private DrawableResources() {
    }
}
