package ir;

/**
 * Drawable ids of the analytics debug notification.
 */
public final class BackgroundDrawables {
    public static final int ic_notification = R.drawable.ic_notification;

    private BackgroundDrawables() {
    }
}
