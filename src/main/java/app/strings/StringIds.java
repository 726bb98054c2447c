/*
 * Holds six string resource identifiers: three fixed integer literals and three taken from the
 * generated R.string class, for the birth date pattern and the age errors.
 */
package app.strings;

public abstract class StringIds {
    public static final int stringResOne = 2132019134;
    public static final int stringResTwo = 2132019137;
    public static final int stringResThree = 2132020231;
    public static final int birthDatePattern = R.string.birthdate_format;
    public static final int loc_invalid_age_error = R.string.invalid_age_error;
    public static final int loc_under_age_error = R.string.under_age_error;
}
