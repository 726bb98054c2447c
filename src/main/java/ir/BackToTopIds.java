/*
 * Copies twelve R.id values into public static final fields with camel-case names: groups prefixed
 * buttons and sheet, plus the input field, the secondary text view and the title view. Each field
 * holds its R.id value unchanged, and the private constructor leaves the class uninstantiable.
 */
package ir;

/**
 * View ids that the dialog and sheet view bindings (ui.bindings) look up.
 */
public final class BackToTopIds {
    public static final int buttonsContainer = R.id.buttons_container;
    public static final int buttonsPrimaryButton = R.id.buttons_primary_button;
    public static final int buttonsSecondaryButton = R.id.buttons_secondary_button;
    public static final int buttonsStub = R.id.buttons_stub;
    public static final int inputField = R.id.input_field;
    public static final int secondaryTextView = R.id.secondary_text_view;
    public static final int sheetContainer = R.id.sheet_container;
    public static final int sheetDivider = R.id.sheet_divider;
    public static final int sheetPrimaryButton = R.id.sheet_primary_button;
    public static final int sheetSecondaryButton = R.id.sheet_secondary_button;
    public static final int sheetStub = R.id.sheet_stub;
    public static final int titleView = R.id.title_view;

    private BackToTopIds() {
    }
}
