/*
 * Singleton disabled variant of the s22023_account_activation_workflow experiment that passes its
 * variant key up to AccountActivationExperience.
 */
package app.experiments;

public final class AccountActivationDisabledExperience extends AccountActivationExperience {
    public static final AccountActivationDisabledExperience INSTANCE = new AccountActivationDisabledExperience();

    @Override
    public String toString() {
        return "AccountActivationWorkflowFrDisabledExperience";
    }

    private AccountActivationDisabledExperience() {
        super("s22023_account_activation_workflow.without_account_activation_workflow");
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by type, so any object of this class equals INSTANCE.
        return this == obj || (obj instanceof AccountActivationDisabledExperience);
    }

    @Override
    public int hashCode() {
        // The fixed hash agrees with equals, because every object of this class is equal to every
        // other.
        return 340318136;
    }
}
