/*
 * Singleton disabled variant of the s42024_lobby_lifting experiment that passes its variant key up
 * to LobbyLiftingExperience.
 */
package app.experiments;

public final class LobbyLiftingDisabledExperience extends LobbyLiftingExperience {
    public static final LobbyLiftingDisabledExperience INSTANCE = new LobbyLiftingDisabledExperience();

    @Override
    public String toString() {
        return "CasinoLobbyLiftingDisabledExperience";
    }

    private LobbyLiftingDisabledExperience() {
        super("s42024_lobby_lifting.without_new_lobby");
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by type, so any object of this class equals INSTANCE.
        return this == obj || (obj instanceof LobbyLiftingDisabledExperience);
    }

    @Override
    public int hashCode() {
        // The fixed hash agrees with equals, because all equal objects share this class.
        return 1301448280;
    }
}
