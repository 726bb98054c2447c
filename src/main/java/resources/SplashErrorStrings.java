package resources;

/**
 * String ids of the splash error screen: a title and a description per network error, and the
 * retry button they share.
 */
public final class SplashErrorStrings {
    public static final int localizationRestrictedDescription = R.string.splash_error_localization_restricted_description;
    public static final int localizationRestrictedTitle = R.string.splash_error_localization_restricted_title;
    public static final int noNetworkDescription = R.string.splash_error_no_network_description;
    public static final int noNetworkTitle = R.string.splash_error_no_network_title;
    public static final int retryButtonText = R.string.splash_error_retry_button;
    public static final int serverNoConnectionDescription = R.string.splash_error_server_no_connection_description;
    public static final int serverNoConnectionTitle = R.string.splash_error_server_no_connection_title;

    private SplashErrorStrings() {
    }
}
