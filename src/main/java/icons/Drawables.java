/*
 * Collects drawable ids from R.drawable under the names the screens use: navigation, balance,
 * camera, expand and marker icons, the three IBAN field states and the promo code icon. Nothing is
 * computed here.
 */
package icons;

/**
 * Drawable ids of icons.
 */
public final class Drawables {
    public static final int backIcon = R.drawable.back_icon;
    public static final int balanceIcon = R.drawable.balance_icon;
    public static final int camera = R.drawable.camera;
    public static final int chevronRight = R.drawable.chevron_right;
    public static final int cornerMarker = R.drawable.corner_marker;
    public static final int expand = R.drawable.expand;
    public static final int godfather = R.drawable.godfather;
    public static final int ic_iban_disabled = R.drawable.ic_iban_disabled;
    public static final int ic_iban_empty = R.drawable.ic_iban_empty;
    public static final int ic_iban_filled = R.drawable.ic_iban_filled;
    public static final int promocode = R.drawable.promocode;

    /**
     * The private constructor means the class is never instantiated and only holds its static
     * fields.
     */
    private Drawables() {
    }
}
