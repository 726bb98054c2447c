package au;

/**
 * Drawable ids under the shortened holder name the title header and register screens use. D is the
 * header's close icon, the left button that TitleHeaderConfiguration shows by default.
 */
public final class c_2 {
    public static final int D = config.ResourceIds.closeIcon;

    private c_2() {
    }
}
