/*
 * Copies five R.layout ids into public static final fields with camel-case names; the private
 * constructor keeps the class from being instantiated.
 */
package ir;

/**
 * Layout ids of the dialog view bindings (ui.bindings).
 */
public final class LayoutRes {
    public static final int buttonsLayout = R.layout.buttons_layout;
    public static final int inputLayout = R.layout.input_layout;
    public static final int particlesLayout = R.layout.particles_layout;
    public static final int sheetLayout = R.layout.sheet_layout;
    public static final int textLayout = R.layout.text_layout;

    private LayoutRes() {
    }
}
