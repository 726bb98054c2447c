package strings;

/**
 * String ids shared by several screens.
 */
public final class SharedStrings {
    public static final int validateLabel = R.string.validate;

    private SharedStrings() {
    }
}
