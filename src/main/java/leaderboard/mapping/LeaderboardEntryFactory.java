package leaderboard.mapping;

/**
 * Dagger factory with a single shared INSTANCE; get() calls the static createEntry, which returns
 * a newly constructed UniverseMapper on every call.
 */
public final class LeaderboardEntryFactory implements dagger.internal.Factory {

    public static final LeaderboardEntryFactory INSTANCE =
            new LeaderboardEntryFactory();

    private LeaderboardEntryFactory() {}

    public static final LeaderboardEntryFactory getInstance() {
        return INSTANCE;
    }

    public static final UniverseMapper createEntry() {
        return new UniverseMapper();
    }

    @Override
    public UniverseMapper get() {
        return createEntry();
    }
}
