package theme;

/**
 * Drawable ids of the freebet icons.
 */
public final class BackgroundDrawables {
    public static final int freebetIconDark = R.drawable.freebet_icon_dark;
    public static final int freebetIconLight = R.drawable.freebet_icon_light;

    private BackgroundDrawables() {
    }
}
