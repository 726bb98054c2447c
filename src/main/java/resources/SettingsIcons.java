package resources;

/**
 * Drawable ids of the settings screen's theme choices.
 */
public final class SettingsIcons {
    public static final int themeAuto = R.drawable.settings_theme_auto;
    public static final int themeDark = R.drawable.settings_theme_dark;
    public static final int themeLight = R.drawable.settings_theme_light;

    private SettingsIcons() {
    }
}
