package app.sport.mapper;

/**
 * Dagger factory exposed through a static INSTANCE; get() forwards to the static createTopScore,
 * so each call constructs a new CompetitionPositionInGroupMapper.
 */
public final class TopScoreFactory implements dagger.internal.Factory {

    public static final TopScoreFactory INSTANCE = new TopScoreFactory();

    private TopScoreFactory() {}

    public static final TopScoreFactory getInstance() {
        return INSTANCE;
    }

    public static final CompetitionPositionInGroupMapper createTopScore() {
        return new CompetitionPositionInGroupMapper();
    }

    @Override
    public CompetitionPositionInGroupMapper get() {
        return createTopScore();
    }
}
