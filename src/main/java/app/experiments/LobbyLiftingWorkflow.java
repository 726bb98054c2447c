/*
 * Singleton experiment s42024_lobby_lifting. It hands Experiment the disabled experience as a lone
 * argument and the enabled one inside an array.
 */
package app.experiments;

public final class LobbyLiftingWorkflow extends Experiment {
    public static final LobbyLiftingWorkflow INSTANCE = new LobbyLiftingWorkflow();

    private LobbyLiftingWorkflow() {
        super("s42024_lobby_lifting", LobbyLiftingDisabledExperience.INSTANCE, new LobbyLiftingExperience[]{LobbyLiftingEnabledExperience.INSTANCE});
    }
}
