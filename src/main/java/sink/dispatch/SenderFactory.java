/*
 * Builds x_2 senders from four providers. get pulls the context, sender config, factory and config
 * in that order, casts each one, and calls newSender. newSender builds through
 * SenderModule.provideSender and passes the result through zy.d_2.c with a message about null
 * returns. Every get builds a new sender.
 */
package sink.dispatch;

import android.content.Context;

import ez.x_2;


import zy.b_2;

public final class SenderFactory implements b_2 {
    /**
     * These are raw providers, so a value of the wrong type shows up only as a ClassCastException
     * at the cast in get.
     */
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider senderConfigProvider;
    private final javax.inject.Provider factoryProvider;
    private final javax.inject.Provider moduleProvider;

    public SenderFactory(javax.inject.Provider contextProvider, javax.inject.Provider senderConfigProvider, javax.inject.Provider factoryProvider, javax.inject.Provider moduleProvider) {
        this.contextProvider = contextProvider;
        this.senderConfigProvider = senderConfigProvider;
        this.factoryProvider = factoryProvider;
        this.moduleProvider = moduleProvider;
    }

    public static SenderFactory create(javax.inject.Provider contextProvider, javax.inject.Provider senderConfigProvider, javax.inject.Provider factoryProvider, javax.inject.Provider moduleProvider) {
        return new SenderFactory(contextProvider, senderConfigProvider, factoryProvider, moduleProvider);
    }

    /**
     * The parameter named provider is the Android Context, which is passed first to provideSender.
     */
    public static x_2 newSender(Context provider, fz.d_2 senderConfig, ez.f_2 factory, hz.a_2 config) {
        return (x_2) zy.d_2.c(SenderModule.provideSender(provider, senderConfig, factory, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    public x_2 get() {
        return newSender((Context)this.contextProvider.get(), (fz.d_2)this.senderConfigProvider.get(), (ez.f_2)this.factoryProvider.get(), (hz.a_2)this.moduleProvider.get());
    }
}
