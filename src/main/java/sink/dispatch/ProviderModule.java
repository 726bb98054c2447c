/*
 * Wraps a provider of hz.a_2 config. On each call, get fetches a config, builds an ez.f_2 through
 * ConfigModule.createFactory, and passes it through zy.d_2.c together with a message about null
 * returns.
 */
package sink.dispatch;

import javax.inject.Provider;

import zy.b_2;

public final class ProviderModule implements b_2 {
    private final Provider provider;

    public ProviderModule(Provider provider) {
        this.provider = provider;
    }

    public static ez.f_2 provideFactory(hz.a_2 config) {
        return (ez.f_2) zy.d_2.c(ConfigModule.createFactory(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderModule create(Provider provider) {
        return new ProviderModule(provider);
    }

    public ez.f_2 get() {
        return provideFactory((hz.a_2)this.provider.get());
    }
}
