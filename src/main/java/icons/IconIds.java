/*
 * Drawable ids for collapse and expand, closing, and the default, editing and locked IBAN states,
 * all read from R.drawable.
 */
package icons;

/**
 * Drawable ids of icons.
 */
public final class IconIds {
    public static final int close = R.drawable.close;
    public static final int collapsedIcon = R.drawable.collapsed_icon;
    public static final int defaultIbanIcon = R.drawable.default_iban_icon;
    public static final int editingIbanIcon = R.drawable.editing_iban_icon;
    public static final int expandedIcon = R.drawable.expanded_icon;
    public static final int lockedIbanIcon = R.drawable.locked_iban_icon;

    private IconIds() {
    }
}
