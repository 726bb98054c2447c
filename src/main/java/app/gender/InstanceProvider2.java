/*
 * Dagger factory singleton for GenderMapper; get delegates to create, so each call returns a new
 * mapper rather than a cached one.
 */
package app.gender;

public final class InstanceProvider2 implements dagger.internal.Factory {
    public static final InstanceProvider2 INSTANCE = new InstanceProvider2();

    private InstanceProvider2() {
    }

    public static final InstanceProvider2 getInstance() {
        return INSTANCE;
    }

    public static final GenderMapper create() {
        return new GenderMapper();
    }

    @Override
    public GenderMapper get() {
        return create();
    }
}
