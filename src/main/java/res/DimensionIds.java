package res;

/**
 * Dimension ids of the back-to-top button and particles.
 */
public final class DimensionIds {
    public static final int footerOffset = R.dimen.footer_offset;
    public static final int maxControlPointDistance = R.dimen.max_control_point_distance;
    public static final int particleSize = R.dimen.particle_size;

    private DimensionIds() {
    }
}
