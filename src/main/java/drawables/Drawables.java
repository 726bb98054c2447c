/*
 * Two icon drawable ids as static fields; the holder cannot be instantiated.
 */
package drawables;

/**
 * Drawable ids of icons.
 */
public final class Drawables {
    public static final int expiredIcon = R.drawable.expired_icon;
    public static final int garantie_trophee = R.drawable.garantie_trophee;

    private Drawables() {
    }
}
