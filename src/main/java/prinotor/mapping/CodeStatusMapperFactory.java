package prinotor.mapping;

/**
 * Dagger factory reached through its static INSTANCE; get() forwards to createMapper, which builds
 * a new CodeStatusMapper on each call.
 */
public final class CodeStatusMapperFactory implements dagger.internal.Factory {

    public static final CodeStatusMapperFactory INSTANCE =
            new CodeStatusMapperFactory();

    private CodeStatusMapperFactory() {}

    public static final CodeStatusMapperFactory getInstance() {
        return INSTANCE;
    }

    public static final CodeStatusMapper createMapper() {
        return new CodeStatusMapper();
    }

    @Override
    public CodeStatusMapper get() {
        return createMapper();
    }
}
