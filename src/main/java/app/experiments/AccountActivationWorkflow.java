/*
 * Singleton experiment s22023_account_activation_workflow. It hands Experiment the disabled
 * experience as a lone argument and the enabled one inside an array.
 */
package app.experiments;

public final class AccountActivationWorkflow extends Experiment {
    public static final AccountActivationWorkflow INSTANCE = new AccountActivationWorkflow();

    private AccountActivationWorkflow() {
        super("s22023_account_activation_workflow", AccountActivationDisabledExperience.INSTANCE, new AccountActivationExperience[]{AccountActivationEnabledExperience.INSTANCE});
    }
}
