/*
 * javax.inject Provider singleton for AmountViewState. get and create each return a fresh instance
 * with every flag false and count 0, so no two callers share state through it.
 */
package flags;

import javax.inject.Provider;

public final class FlagStateProvider implements Provider {
    public static final FlagStateProvider INSTANCE = new FlagStateProvider();

    private FlagStateProvider() {
    }

    public static final FlagStateProvider getInstance() {
        return INSTANCE;
    }

    public static final AmountViewState create() {
        return new AmountViewState();
    }

    @Override // provider.Provider
    public AmountViewState get() {
        return create();
    }
}
