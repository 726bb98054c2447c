/*
 * Android drawable resource ids are held as static int fields, read without an instance. The
 * private constructor keeps the holder from being instantiated. The three superSub names and the
 * two selected variants are separate drawables, each with its own id.
 */
package drawables;

/**
 * Drawable ids of backgrounds.
 */
public final class BackgroundDrawables {
    public static final int CHECK_APP_PACKAGE_NAME = R.drawable.check_app_package_name;
    public static final int expandedSelected = R.drawable.expanded_selected;
    public static final int expandedSuperSub = R.drawable.expanded_super_sub;
    public static final int expandedSuperSubSelected = R.drawable.expanded_super_sub_selected;
    public static final int superSub = R.drawable.super_sub;
    public static final int superSubSelected = R.drawable.super_sub_selected;
    public static final int winningsBackground = R.drawable.winnings_background;

    private BackgroundDrawables() {
    }
}
