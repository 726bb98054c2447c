package resources;

/**
 * String ids of the bet builder screen's error messages.
 */
public final class BetBuilderStrings {
    public static final int errorTitle = R.string.pelladex_error_title;
    public static final int ok = R.string.pelladex_ok;
    public static final int genericError = R.string.pelladex_generic_error;

    private BetBuilderStrings() {
    }
}
