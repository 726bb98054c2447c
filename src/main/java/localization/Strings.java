package localization;

/**
 * String ids the bingo (claim) screen names through one holder.
 */
public final class Strings {
    public static final int bingo_claim_cta = R.string.bingo_claim_cta;
    public static final int claim_error_title = R.string.claim_error_title;
    public static final int claim_error_message = R.string.claim_error_message;
    public static final int claim_error_retry = R.string.claim_error_retry;
    public static final int claim_error_next = R.string.claim_error_next;

    private Strings() {}
}
