package leaderboard.mapping;

/**
 * Dagger factory reached through its static INSTANCE or getInstance. get() delegates to
 * createMapper, so every request receives a newly constructed LeaderboardPositionMapper instead of
 * a shared one.
 */
public final class LeaderboardPositionMapperFactory implements dagger.internal.Factory {

    public static final LeaderboardPositionMapperFactory INSTANCE =
            new LeaderboardPositionMapperFactory();

    private LeaderboardPositionMapperFactory() {}

    public static final LeaderboardPositionMapperFactory getInstance() {
        return INSTANCE;
    }

    public static final LeaderboardPositionMapper createMapper() {
        return new LeaderboardPositionMapper();
    }

    @Override
    public LeaderboardPositionMapper get() {
        return createMapper();
    }
}
