package strings;

/**
 * String ids of the web view's load error dialog.
 */
public final class WebViewStrings {
    public static final int errorTitle = R.string.error_title;
    public static final int errorMessage = R.string.error_message;
    public static final int retryLabel = R.string.retry;
    public static final int closeLabel = R.string.close_label;

    private WebViewStrings() {
    }
}
