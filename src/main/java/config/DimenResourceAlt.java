/*
 * Holds dimension resource ids for margins, corner radii, icon sizes and spacing steps; callers
 * turn them into pixels through their own resources.
 */
package config;

/**
 * Dimension ids of margins, spaces and icon sizes.
 */
public final class DimenResourceAlt {
    public static final int backToTopBottomMargin = R.dimen.back_to_top_bottom_margin;
    public static final int backToTopMargin = R.dimen.back_to_top_margin;
    public static final int button_corner_radius = R.dimen.button_corner_radius;
    public static final int containerGutter = R.dimen.container_gutter;
    /**
     * cornerRadius and button_corner_radius are two separate dimension resources.
     */
    public static final int cornerRadius = R.dimen.corner_radius;
    public static final int headerMarginTop = R.dimen.header_margin_top;
    public static final int icon_size_large = R.dimen.icon_size_large;
    public static final int icon_size_medium = R.dimen.icon_size_medium;
    public static final int icon_size_small = R.dimen.icon_size_small;
    public static final int icon_size_xsmall = R.dimen.icon_size_xsmall;
    public static final int keyboardStakesMarginTop = R.dimen.keyboard_stakes_margin_top;
    /**
     * smallSpace and xsmallSpace point to small_space and xsmall_space, resources separate from
     * space_small and space_xsmall below despite the similar names.
     */
    public static final int smallSpace = R.dimen.small_space;
    public static final int space_large = R.dimen.space_large;
    public static final int space_medium = R.dimen.space_medium;
    public static final int space_small = R.dimen.space_small;
    public static final int space_xsmall = R.dimen.space_xsmall;
    public static final int space_xxsmall = R.dimen.space_xxsmall;
    public static final int xsmallSpace = R.dimen.xsmall_space;

    private DimenResourceAlt() {
    }
}
