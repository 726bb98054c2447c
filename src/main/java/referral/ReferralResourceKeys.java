package referral;

/**
 * String ids of the referral, document and input screens.
 */
public final class ReferralResourceKeys {
    public static final int close = R.string.close;
    public static final int invalidInputError = R.string.invalid_input_error;

    private ReferralResourceKeys() {
    }
}
