package offerwidgetresources;

/**
 * The layout TalbeTixBinding inflates.
 */
public final class TalbeTixLayouts {
    public static final int talbeTix = R.layout.talbe_tix;

    private TalbeTixLayouts() {
    }
}
