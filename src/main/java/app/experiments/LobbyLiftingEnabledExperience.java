/*
 * Singleton enabled variant of the s42024_lobby_lifting experiment that passes its variant key up
 * to LobbyLiftingExperience.
 */
package app.experiments;

public final class LobbyLiftingEnabledExperience extends LobbyLiftingExperience {
    public static final LobbyLiftingEnabledExperience INSTANCE = new LobbyLiftingEnabledExperience();

    @Override
    public String toString() {
        return "CasinoLobbyLiftingEnabledExperience";
    }

    private LobbyLiftingEnabledExperience() {
        super("s42024_lobby_lifting.with_new_lobby");
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by type, so any object of this class equals INSTANCE.
        return this == obj || (obj instanceof LobbyLiftingEnabledExperience);
    }

    @Override
    public int hashCode() {
        // The fixed hash agrees with equals, because all equal objects share this class.
        return -1028984839;
    }
}
