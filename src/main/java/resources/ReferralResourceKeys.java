/*
 * Exposes six R.string ids as int constants, two in upper case and four in camelCase.
 */
package resources;

/**
 * String ids of the referral and date screens.
 */
public final class ReferralResourceKeys {
    /**
     * CANCEL and CONFIRM point at the shared cancel and confirm strings rather than
     * screen-specific ones, so editing those resources changes every use of these ids.
     */
    public static final int CANCEL = R.string.cancel;
    public static final int CONFIRM = R.string.confirm;
    public static final int birthdateFormat = R.string.birthdate_format;
    public static final int birthdatePlaceholder = R.string.birthdate_placeholder;
    public static final int daysLeft = R.string.days_left;
    public static final int hoursLeft = R.string.hours_left;

    private ReferralResourceKeys() {
    }
}
