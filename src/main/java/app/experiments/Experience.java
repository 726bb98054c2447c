package app.experiments;

/**
 * One experience of an Experiment. Its name is the experiment key plus a variant suffix
 * ("s22023_account_activation_workflow.with_account_activation_workflow"), the value
 * AbTestStorage stores and callers compare with.
 */
public abstract class Experience {
    private final String name;

    protected Experience(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
