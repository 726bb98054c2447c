/*
 * Singleton javax.inject Provider whose get builds a fresh JsonStringReader on each call, so
 * sharing INSTANCE never shares a reader.
 */
package app.di3;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {

    public static final ObjectProvider INSTANCE = new ObjectProvider();

    private ObjectProvider() {
    }

    public static final ObjectProvider getInstance() {
        return INSTANCE;
    }

    public static final JsonStringReader createObject() {
        return new JsonStringReader();
    }

    @Override
    public JsonStringReader get() {
        return createObject();
    }
}
