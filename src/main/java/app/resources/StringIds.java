package app.resources;

/**
 * String ids of the market type info dialog.
 */
public final class StringIds {
    public static final int buttonText = R.string.market_type_info_button_text;

    private StringIds() {
    }
}
