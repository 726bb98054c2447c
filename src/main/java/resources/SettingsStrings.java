/*
 * Collects the settings screen's string ids as int constants, each taken from an R.string entry
 * whose name carries the settings_ prefix that the field names drop.
 */
package resources;

/**
 * String ids of the settings screen: its switches, theme choices and save-error modal.
 */
public final class SettingsStrings {
    public static final int autoAccept = R.string.settings_auto_accept;
    public static final int betWonNotifications = R.string.settings_bet_won_notifications;
    public static final int cashout = R.string.settings_cashout;
    /**
     * errorMessage here is settings_error_message, a different resource from the error_message
     * held by StringIds and Strings.
     */
    public static final int errorButton = R.string.settings_error_button;
    public static final int errorMessage = R.string.settings_error_message;
    public static final int errorTitle = R.string.settings_error_title;
    /**
     * These two field names carry a prefix that their settings_tv_ resource names do not, so
     * searching by resource name will not find the field name.
     */
    public static final int jaldavexTvAutoLaunch = R.string.settings_tv_auto_launch;
    public static final int jaldavexTvMobileData = R.string.settings_tv_mobile_data;
    public static final int newsletter = R.string.settings_newsletter;
    public static final int notifications = R.string.settings_notifications;
    public static final int sms = R.string.settings_sms;
    /**
     * These three share their names with the drawable fields of SettingsIcons. Both classes
     * declare int, so passing SettingsStrings.themeDark where the drawable is meant compiles, and
     * the mix-up only shows at run time.
     */
    public static final int themeAuto = R.string.settings_theme_auto;
    public static final int themeDark = R.string.settings_theme_dark;
    public static final int themeLight = R.string.settings_theme_light;

    private SettingsStrings() {
    }
}
