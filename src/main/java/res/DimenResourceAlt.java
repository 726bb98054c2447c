/*
 * Names the dimension ids of the view-based icon buttons as constants copied from R.dimen. Callers
 * still resolve each id to pixels through the resources.
 */
package res;

/**
 * Dimension ids of the view-based icon buttons: corner radii, icon sizes and spaces.
 */
public final class DimenResourceAlt {
    public static final int cornerRadius = R.dimen.corner_radius;
    public static final int cornerRadiusXsmall = R.dimen.corner_radius_xsmall;
    public static final int iconSizeLarge = R.dimen.icon_size_large;
    public static final int iconSizeMedium = R.dimen.icon_size_medium;
    public static final int iconSizeSmall = R.dimen.icon_size_small;
    public static final int iconSizeXsmall = R.dimen.icon_size_xsmall;
    public static final int spaceXsmall = R.dimen.space_xsmall;
    public static final int spaceXxsmall = R.dimen.space_xxsmall;
    public static final int spaceXxxsmall = R.dimen.space_xxxsmall;

    /**
     * The only constructor is private, so this holder is never instantiated.
     */
    private DimenResourceAlt() {
    }
}
