package offerwidgetresources;

/**
 * The layout TalbeTixBinding inflates.
 */
public final class WebWidgetLayouts {
    public static final int webWidget = R.layout.talbe_tix;

    private WebWidgetLayouts() {
    }
}
