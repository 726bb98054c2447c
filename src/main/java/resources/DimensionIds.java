package resources;

/**
 * Dimension ids of the curved layout.
 */
public final class DimensionIds {
    public static final int curvedRadius = R.dimen.curved_radius;

    private DimensionIds() {
    }
}
