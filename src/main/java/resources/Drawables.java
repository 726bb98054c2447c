/*
 * Names the drawable ids of icons, the logo and the header patterns, each copied from R.drawable
 * when the class initializes.
 */
package resources;

/**
 * Drawable ids of icons and header patterns.
 */
public final class Drawables {
    public static final int errorIcon = R.drawable.error_icon;
    /**
     * The level 1 header has two pattern ids, start and end, while level 2 uses one,
     * headerLevel2Pattern.
     */
    public static final int headerLevel1PatternEnd = R.drawable.header_level1_pattern_end;
    public static final int headerLevel1PatternStart = R.drawable.header_level1_pattern_start;
    public static final int headerLevel2Pattern = R.drawable.header_level2_pattern;
    public static final int iconBack = R.drawable.icon_back;
    public static final int iconClose = R.drawable.icon_close;
    /**
     * The field name and the resource name differ here. Search for icon_evta_vio to find where the
     * drawable is defined.
     */
    public static final int iconMyBets = R.drawable.icon_evta_vio;
    public static final int iconMyAccount = R.drawable.icon_my_account;
    public static final int linkEndIcon = R.drawable.link_end_icon;
    public static final int linkStartIcon = R.drawable.link_start_icon;
    public static final int logo = R.drawable.logo;
    public static final int neutralIcon = R.drawable.neutral_icon;
    public static final int positiveIcon = R.drawable.positive_icon;
    public static final int subFilterIcon = R.drawable.sub_filter_icon;

    private Drawables() {
    }
}
