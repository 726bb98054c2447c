/*
 * Builds EventDispatcher instances from five injected providers. The constructor and create only
 * store the providers. Each get call pulls one value from each provider in the order executor,
 * registry, writer, sender, encoder, casts it, and passes the results to newEventDispatcher, so
 * every get returns a new dispatcher. newEventDispatcher can also be called directly with ready
 * objects.
 */
package sink.dispatch;

import ez.x_2;

import java.util.concurrent.Executor;


import zy.b_2;

public final class EventDispatcherFactory implements b_2 {
    /**
     * The providers are raw, so a provider that yields the wrong type fails only at the cast in
     * get, with a ClassCastException.
     */
    private final javax.inject.Provider executorProvider;
    private final javax.inject.Provider registryProvider;
    private final javax.inject.Provider writerProvider;
    private final javax.inject.Provider senderProvider;
    private final javax.inject.Provider encoderProvider;

    public EventDispatcherFactory(javax.inject.Provider executorProvider,
                                  javax.inject.Provider registryProvider,
                                  javax.inject.Provider writerProvider,
                                  javax.inject.Provider senderProvider,
                                  javax.inject.Provider encoderProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.writerProvider = writerProvider;
        this.senderProvider = senderProvider;
        this.encoderProvider = encoderProvider;
    }

    public static EventDispatcherFactory create(javax.inject.Provider executorProvider, javax.inject.Provider registryProvider, javax.inject.Provider writerProvider, javax.inject.Provider senderProvider, javax.inject.Provider encoderProvider) {
        return new EventDispatcherFactory(executorProvider, registryProvider, writerProvider, senderProvider, encoderProvider);
    }

    public static EventDispatcher newEventDispatcher(Executor executor,
                                                     yy.e_2 registry,
                                                     x_2 writer,
                                                     fz.d_2 sender,
                                                     gz.a_2 encoder) {
        return new EventDispatcher(executor, registry, writer, sender, encoder);
    }

    public EventDispatcher get() {
        // Whether repeated get calls share collaborators depends on what each provider returns,
        // since get asks every provider each time.
        return newEventDispatcher((Executor)this.executorProvider.get(), (yy.e_2)this.registryProvider.get(), (x_2)this.writerProvider.get(), (fz.d_2)this.senderProvider.get(), (gz.a_2)this.encoderProvider.get());
    }
}
