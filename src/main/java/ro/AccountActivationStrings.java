package ro;

/**
 * Resource ids of the account activation banner.
 */
public final class AccountActivationStrings {
    public static final int REMAINING_DAYS = R.plurals.account_activation_remaining_days;

    private AccountActivationStrings() {
    }
}
