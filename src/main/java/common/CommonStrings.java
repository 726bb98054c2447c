package common;

/**
 * String ids shared by several screens.
 */
public final class CommonStrings {
    public static final int dateFormat = R.string.common_date_format;

    private CommonStrings() {
    }
}
