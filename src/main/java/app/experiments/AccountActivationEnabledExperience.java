/*
 * Singleton enabled variant of the s22023_account_activation_workflow experiment that passes its
 * variant key up to AccountActivationExperience.
 */
package app.experiments;

public final class AccountActivationEnabledExperience extends AccountActivationExperience {
    public static final AccountActivationEnabledExperience INSTANCE = new AccountActivationEnabledExperience();

    @Override
    public String toString() {
        return "AccountActivationWorkflowFrEnabledExperience";
    }

    private AccountActivationEnabledExperience() {
        super("s22023_account_activation_workflow.with_account_activation_workflow");
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by type, so any object of this class equals INSTANCE.
        return this == obj || (obj instanceof AccountActivationEnabledExperience);
    }

    @Override
    public int hashCode() {
        // The fixed hash agrees with equals, because every object of this class is equal to every
        // other.
        return 1295315609;
    }
}
