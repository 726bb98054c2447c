package resources;

/**
 * Drawable ids of the sports list rows.
 */
public final class ItemDrawables {
    public static final int turfLogo = R.drawable.turf_logo;

    private ItemDrawables() {
    }
}
