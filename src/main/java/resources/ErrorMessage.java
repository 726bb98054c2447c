/*
 * Names the promo code screen's string ids as constants copied from R.string. The twelve error
 * messages come first, followed by the description, the label, the add button and three success
 * texts.
 */
package resources;

/**
 * String ids of the promo code screen: its error messages and its texts.
 */
public final class ErrorMessage {
    /**
     * Every error id comes first and uses the promocode_error_ prefix. A new error message should
     * follow that pattern in both its field and its resource name.
     */
    public static final int noValue = R.string.promocode_error_no_value;
    public static final int tooShort = R.string.promocode_error_too_short;
    public static final int tooLong = R.string.promocode_error_too_long;
    public static final int codeExpired = R.string.promocode_error_code_expired;
    public static final int invalidCode = R.string.promocode_error_invalid_code;
    public static final int invalidPeriod = R.string.promocode_error_invalid_period;
    public static final int alreadyUsed = R.string.promocode_error_already_used;
    public static final int exceededLimit = R.string.promocode_error_exceeded_limit;
    public static final int notEligible = R.string.promocode_error_not_eligible;
    public static final int postRegOnly = R.string.promocode_error_post_reg_only;
    public static final int unavailableCode = R.string.promocode_error_unavailable_code;
    public static final int unknownError = R.string.promocode_error_unknown;
    public static final int promoCodeDescription = R.string.promocode_description;
    public static final int promoCodeLabel = R.string.promocode_label;
    public static final int addButtonLabel = R.string.promocode_add_button;
    /**
     * successAmount and successFreebet are two distinct success texts, and successButtonLabel is
     * the button's label.
     */
    public static final int successAmount = R.string.promocode_success_amount;
    public static final int successFreebet = R.string.promocode_success_freebet;
    public static final int successButtonLabel = R.string.promocode_success_button;

    /**
     * Private sole constructor, so the class is never instantiated.
     */
    private ErrorMessage() {
    }
}
