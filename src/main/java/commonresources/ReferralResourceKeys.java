package commonresources;

/**
 * String ids of the referral centre: the date pattern of a godchild's registration.
 */
public final class ReferralResourceKeys {
    public static final int DATE_FORMAT = R.string.common_date_format;

    private ReferralResourceKeys() {
    }
}
