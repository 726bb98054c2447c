package app.sport.mapper;

/**
 * Dagger factory exposed through a static INSTANCE; get() forwards to the static createTopRank,
 * which builds a new CompetitionInfoMapper each time.
 */
public final class TopRankFactory implements dagger.internal.Factory {

    public static final TopRankFactory INSTANCE = new TopRankFactory();

    private TopRankFactory() {}

    public static final TopRankFactory getInstance() {
        return INSTANCE;
    }

    public static final CompetitionInfoMapper createTopRank() {
        return new CompetitionInfoMapper();
    }

    @Override
    public CompetitionInfoMapper get() {
        return createTopRank();
    }
}
