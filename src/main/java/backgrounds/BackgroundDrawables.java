package backgrounds;

/**
 * Drawable ids of the sports list rows' backgrounds, one per set of rounded corners.
 */
public final class BackgroundDrawables {
    public static final int bottomBottomEdgesRounded = R.drawable.bottom_bottom_edges_rounded;
    public static final int bottomEdgesRounded = R.drawable.bottom_edges_rounded;
    public static final int topAndBottomEdgesRounded = R.drawable.top_and_bottom_edges_rounded;
    public static final int topBottomEdgesRounded = R.drawable.top_bottom_edges_rounded;

    private BackgroundDrawables() {
    }
}
