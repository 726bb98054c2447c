package app.sport.mapper;

/**
 * Dagger factory with one shared INSTANCE; get() calls createMapper, which builds a new TopMapper
 * on every request.
 */
public final class TopMapperFactory implements dagger.internal.Factory {

    public static final TopMapperFactory INSTANCE = new TopMapperFactory();

    private TopMapperFactory() {}

    public static final TopMapperFactory getInstance() {
        return INSTANCE;
    }

    public static final TopMapper createMapper() {
        return new TopMapper();
    }

    @Override
    public TopMapper get() {
        return createMapper();
    }
}
