/*
 * Exposes four R.id values as int constants for code outside the resource package; the private
 * constructor blocks instances.
 */
package offerwidgetresources;

/**
 * View ids that TalbeTixBinding looks up.
 */
public final class WebWidgetIds {
    public static final int iconButton = R.id.icon_button;
    public static final int progressBar = R.id.progress_bar;
    public static final int title = R.id.title;
    public static final int widget = R.id.widget;

    private WebWidgetIds() {
    }
}
