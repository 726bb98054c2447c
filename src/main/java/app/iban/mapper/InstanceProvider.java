/*
 * Dagger factory singleton for IbanMapper; get delegates to create, so each call returns a new
 * mapper rather than a cached one.
 */
package app.iban.mapper;

public final class InstanceProvider implements dagger.internal.Factory {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    private InstanceProvider() {
    }

    public static final InstanceProvider getInstance() {
        return INSTANCE;
    }

    public static final IbanMapper create() {
        return new IbanMapper();
    }

    @Override
    public IbanMapper get() {
        return create();
    }
}
