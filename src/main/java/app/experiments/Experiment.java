package app.experiments;

/**
 * An A/B test the app defines (AccountActivationWorkflow, LobbyLiftingWorkflow): its name (the
 * remote key), the experience a user is in until the test says otherwise, and the experiences it
 * can switch to. AbTestStorage looks up the stored experience name by it; its name and default
 * experience are what the app sends to ROX.
 */
public abstract class Experiment {
    private final String name;
    private final Experience variant;
    private final Experience[] variants;

    protected Experiment(String name, Experience variant, Experience[] variants) {
        this.name = name;
        this.variant = variant;
        this.variants = variants;
    }

    public final String getName() {
        return name;
    }

    public final Experience getVariant() {
        return variant;
    }

    public final Experience[] getVariants() {
        return variants;
    }
}
