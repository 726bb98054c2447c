package app.experiments;

/**
 * The experiences of AccountActivationWorkflow: a disabled and an enabled one.
 */
public abstract class AccountActivationExperience extends Experience {
    AccountActivationExperience(String name) {
        super(name);
    }
}
