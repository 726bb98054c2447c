package palette;

/**
 * Colour ids of the display header: its background and the texts of the selected and unselected
 * items.
 */
public final class Colors {
    public static final int background = R.color.display_header_background;
    public static final int selectedText = R.color.display_header_selected_text;
    public static final int unselectedText = R.color.display_header_unselected_text;

    private Colors() {
    }
}
