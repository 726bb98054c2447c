package common;

/**
 * String ids shared by several screens.
 */
public final class CommonStrings {
    public static final int dateFormat = R.string.common_date_format;
    public static final int ok = R.string.ok_button;
    public static final int confirm = R.string.confirm;

    private CommonStrings() {
    }
}
