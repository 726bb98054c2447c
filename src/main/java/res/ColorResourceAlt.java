/*
 * Exposes the colour resource ids of the view-based icon buttons as named int constants. They are
 * grouped by the ghost, primary and tertiary kinds, each with an Alt variant, and by background,
 * pressed, selected and icon roles. Each constant is copied from its R.color field when the class
 * initializes, so callers get the same id that R holds and resolve it to a colour themselves.
 */
package res;

/**
 * Colour ids of the view-based icon buttons.
 */
public final class ColorResourceAlt {
    /**
     * Sorted alphabetically, so each kind's Alt colours come just before its plain ones. A renamed
     * colour resource must be renamed here too, or this stops compiling.
     */
    public static final int ghostAltBackground = R.color.ghost_alt_background;
    public static final int ghostAltPressedBackground = R.color.ghost_alt_pressed_background;
    public static final int ghostAltSelectedBackground = R.color.ghost_alt_selected_background;
    public static final int ghostBackground = R.color.ghost_background;
    public static final int ghostPressedBackground = R.color.ghost_pressed_background;
    public static final int ghostPrimaryPressedBackground = R.color.ghost_primary_pressed_background;
    public static final int ghostPrimarySelectedBackground = R.color.ghost_primary_selected_background;
    public static final int ghostSelectedBackground = R.color.ghost_selected_background;
    public static final int ghostTertiaryAltIcon = R.color.ghost_tertiary_alt_icon;
    public static final int ghostTertiaryIcon = R.color.ghost_tertiary_icon;
    public static final int primaryAltBackground = R.color.primary_alt_background;
    public static final int primaryAltIcon = R.color.primary_alt_icon;
    public static final int primaryAltPressedBackground = R.color.primary_alt_pressed_background;
    public static final int primaryAltSelectedBackground = R.color.primary_alt_selected_background;
    public static final int primaryBackground = R.color.primary_background;
    public static final int primaryIcon = R.color.primary_icon;
    public static final int primaryPressedBackground = R.color.primary_pressed_background;
    public static final int primarySelectedBackground = R.color.primary_selected_background;
    public static final int tertiaryAltBackground = R.color.tertiary_alt_background;
    public static final int tertiaryAltPressedBackground = R.color.tertiary_alt_pressed_background;
    public static final int tertiaryAltSelectedBackground = R.color.tertiary_alt_selected_background;
    public static final int tertiaryBackground = R.color.tertiary_background;
    public static final int tertiaryIcon = R.color.tertiary_icon;
    public static final int tertiaryPressedBackground = R.color.tertiary_pressed_background;
    public static final int tertiarySelectedBackground = R.color.tertiary_selected_background;

    /**
     * Private and the only constructor, so the class is never instantiated or subclassed.
     */
    private ColorResourceAlt() {
    }
}
