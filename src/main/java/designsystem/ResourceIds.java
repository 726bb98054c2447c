package designsystem;

/**
 * Drawable ids the design system's screens name through one holder.
 */
public final class ResourceIds {
    public static final int toolbar_right_icon = R.drawable.toolbar_right_icon;

    private ResourceIds() {}
}
