package app.market;

public final class InstanceProvider implements dagger.internal.Factory {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    private InstanceProvider() {
    }

    public static final InstanceProvider getInstance() {
        return INSTANCE;
    }

    public static final SelectionMapper create() {
        return new SelectionMapper();
    }

    @Override
    public SelectionMapper get() {
        return create();
    }
}
