/*
 * Maps each of five banner types to one background and one text colour id, so both colours of a
 * type come from a matching pair of constants.
 */
package config;

/**
 * Colour resources of the banners (background and text of each banner type).
 */
public final class ColorResource {
    /**
     * Every type has exactly one Background and one Text entry; a new type needs both.
     */
    public static final int informativeBackground = R.color.banner_informative_background;
    public static final int informativeText = R.color.banner_informative_text;
    public static final int multiplusBackground = R.color.banner_multiplus_background;
    public static final int multiplusText = R.color.banner_multiplus_text;
    public static final int negativeBackground = R.color.banner_negative_background;
    public static final int negativeText = R.color.banner_negative_text;
    public static final int positiveBackground = R.color.banner_positive_background;
    public static final int positiveText = R.color.banner_positive_text;
    public static final int warningBackground = R.color.banner_warning_background;
    public static final int warningText = R.color.banner_warning_text;

    private ColorResource() {
    }
}
