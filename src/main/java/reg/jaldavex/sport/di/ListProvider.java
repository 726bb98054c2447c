/*
 * Maps the TelroTra from the injected provider to a List via AppModule.getTechnicalRestrictions.
 * Each get() reads the provider and queries the module again, and a null list throws
 * NullPointerException.
 */
package reg.jaldavex.sport.di;

import java.util.List;
import regulation6.TelroTra;

public final class ListProvider implements dagger.internal.Factory {
    private final javax.inject.Provider provider;

    public ListProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static ListProvider create(javax.inject.Provider provider) {
        return new ListProvider(provider);
    }

    public static List provideList(TelroTra telroTra) {
        return (List) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getTechnicalRestrictions(telroTra));
    }

    @Override
    public List get() {
        return provideList((TelroTra) this.provider.get());
    }
}
