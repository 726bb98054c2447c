package resources;

/**
 * Raw animation ids of the splash error screen, one per network error.
 */
public final class SplashErrorAnimations {
    public static final int localizationRestrictedAnimation = R.raw.splash_error_localization_restricted;
    public static final int noNetworkAnimation = R.raw.splash_error_no_network;
    public static final int serverNoConnectionAnimation = R.raw.splash_error_server_no_connection;

    private SplashErrorAnimations() {
    }
}
