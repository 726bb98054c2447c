package resources;

/**
 * Dimension ids of the screens' shared margins.
 */
public final class DimenIds {
    public static final int defaultMargin = R.dimen.default_margin;

    private DimenIds() {
    }
}
