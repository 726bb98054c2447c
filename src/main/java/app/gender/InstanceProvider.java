/*
 * Dagger factory singleton for AddressMapper; get delegates to create, so each call returns a new
 * mapper rather than a cached one.
 */
package app.gender;

public final class InstanceProvider implements dagger.internal.Factory {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    private InstanceProvider() {
    }

    public static final InstanceProvider getInstance() {
        return INSTANCE;
    }

    public static final AddressMapper create() {
        return new AddressMapper();
    }

    @Override
    public AddressMapper get() {
        return create();
    }
}
