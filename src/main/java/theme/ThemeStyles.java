/*
 * Copies six R.style resource ids into static int constants, so callers reach each style through
 * this one class.
 */
package theme;

/**
 * Style ids of the dialogs, bottom sheets and full-screen fragments.
 */
public final class ThemeStyles {
    public static final int SHARE_ACTION_SHEET_DIALOG = R.style.share_action_sheet_dialog;
    public static final int TacticsFragment = R.style.tactics_fragment;
    public static final int bottomSheetDialog = R.style.bottom_sheet_dialog;
    public static final int dialogStyle = R.style.dialog_style;
    public static final int dialogTheme = R.style.dialog_theme;
    public static final int fullScreen = R.style.full_screen;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ThemeStyles() {
    }
}
