package app.experiments;

/**
 * The experiences of LobbyLiftingWorkflow: a disabled and an enabled one.
 */
public abstract class LobbyLiftingExperience extends Experience {
    LobbyLiftingExperience(String name) {
        super(name);
    }
}
