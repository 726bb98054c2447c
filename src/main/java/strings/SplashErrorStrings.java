/*
 * Static copies of the splash error screen's R.string ids. Generic keys such as action,
 * description and title sit beside the not-supported-version texts, with all fields in
 * alphabetical order.
 */
package strings;

/**
 * String ids of the splash error screen.
 */
public final class SplashErrorStrings {
    public static final int action = R.string.action;
    public static final int description = R.string.description;
    public static final int go_to_website = R.string.go_to_website;
    public static final int not_supported_version_app_info = R.string.not_supported_version_app_info;
    public static final int not_supported_version_text = R.string.not_supported_version_text;
    public static final int not_supported_version_title = R.string.not_supported_version_title;
    public static final int title = R.string.title;

    private SplashErrorStrings() {
    }
}
