package ir;

/**
 * Layout ids of the dialog view bindings (ui.bindings).
 */
public final class LayoutRes {
    public static final int buttonsLayout = R.layout.buttons_layout;

    private LayoutRes() {
    }
}
